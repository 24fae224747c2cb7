package app.model;

import java.util.Objects;

public class TextItem implements f.p.a.o.e.b.a<TextItem> {
    public final String text;

    public TextItem(String str) {
        this.text = str;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns a new item carrying the same text.
     */
    @Override 
    
    public TextItem a() {
        return new TextItem(getText());
    }

    /**
     * Matches by text, and two null texts also match.
     */
    @Override 
    public boolean b(TextItem textItem) {
        return Objects.equals(this.text, textItem.text);
    }

    /**
     * Returns true for any item.
     */
    @Override 
    public boolean a(TextItem textItem) {
        return true;
    }
}
