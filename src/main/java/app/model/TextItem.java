/*
 * Immutable text row for QMUI section lists. For diffing, items are identified by their text
 * alone, and content is always reported the same.
 */
package app.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class TextItem implements QMUISection.Model<TextItem> {
    public final String text;

    public TextItem(String str) {
        this.text = str;
    }

    public String getText() {
        return this.text;
    }

    @Override 
    
    public TextItem cloneForDiff() {
        // The diff snapshot is a new item carrying the same text.
        return new TextItem(getText());
    }

    @Override 
    public boolean isSameItem(TextItem textItem) {
        return Objects.equals(this.text, textItem.text);
    }

    @Override 
    public boolean isSameContent(TextItem textItem) {
        // Returning true means an item whose text matches is never redrawn as changed.
        return true;
    }
}
