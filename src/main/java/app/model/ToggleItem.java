package app.model;

import java.util.Objects;

public class ToggleItem implements f.p.a.o.e.b.a<ToggleItem> {
    /**
     * May be null. getChecked passes null through, so callers that unbox it would throw.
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

    /**
     * The copy takes the same text and checked value. Boolean is immutable, so calling setChecked
     * on the copy leaves this item unchanged.
     */
    @Override 
    
    public ToggleItem a() {
        return new ToggleItem(getText(), getChecked());
    }

    /**
     * Matches on text alone and ignores the checked state.
     */
    @Override 
    public boolean b(ToggleItem toggleItem) {
        return Objects.equals(this.text, toggleItem.text);
    }

    /**
     * Returns true for any item.
     */
    @Override 
    public boolean a(ToggleItem toggleItem) {
        return true;
    }
}
