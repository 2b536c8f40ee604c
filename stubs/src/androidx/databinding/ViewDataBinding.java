/*
 * Stand-in for androidx.databinding's ViewDataBinding (no databinding-runtime is served): the base
 * of the project's binding classes, holding the root view of an inflated layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Hands a variable to the layout; false when the layout declares no variable of that id. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
