/*
 * Text row with a checked flag for QMUI section lists. Diff identity is the text, and content
 * always compares equal.
 */
package app.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class ToggleItem implements QMUISection.Model<ToggleItem> {
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public Boolean checked;
    public String text;

    public ToggleItem(String str, Boolean bool) {
        this.text = str;
        this.checked = bool;
    }

    public void setChecked(Boolean bool) {
        this.checked = bool;
    }

    public Boolean getChecked() {
        return this.checked;
    }

    public String getText() {
        return this.text;
    }

    @Override 
    
    public ToggleItem cloneForDiff() {
        // Copies both the text and the current checked value into the diff snapshot.
        return new ToggleItem(getText(), getChecked());
    }

    @Override 
    public boolean isSameItem(ToggleItem toggleItem) {
        return Objects.equals(this.text, toggleItem.text);
    }

    @Override 
    public boolean isSameContent(ToggleItem toggleItem) {
        // Ignores checked, so flipping a toggle on an item with the same text is not reported by
        // the diff as a content change.
        return true;
    }
}
