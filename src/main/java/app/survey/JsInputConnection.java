package app.survey;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * InputConnectionWrapper that notifies the JS bridge when an editor action or a completion is committed.
 */
public final class JsInputConnection extends InputConnectionWrapper {

    public final BridgeHost host;

    public JsInputConnection(InputConnection target, BridgeHost host) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later through
        // setTarget.
        super(target, false);
        this.host = host;
    }

    /**
     * The action is not passed to the wrapped connection; returning true reports it as handled
     * after the bridge is told.
     */
    @Override
    public boolean performEditorAction(int editorAction) {
        // Tell the web bridge that focus has been lost.
        ((JsBridge) host).evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);");
        return true;
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        ((JsBridge) host).evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);");
        // The completion is likewise consumed here and never committed to the target.
        return true;
    }
}
