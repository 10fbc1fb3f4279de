/*
 * Key listener that has the WebBridge evaluate a fixed JavaScript call that removes input focus.
 * It fires on an Enter key press, or on an event whose action equals the done or search editor
 * action.
 */
package app.survey;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

public final class WebViewKeyListener implements View.OnKeyListener {
    public final WebBridge bridge;

    public WebViewKeyListener(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        WebBridge bridge = this.bridge;
        boolean handled = true;

        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            bridge.evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);");
        } else if ((event.getAction() == EditorInfo.IME_ACTION_DONE)
                || (event.getAction() == EditorInfo.IME_ACTION_SEARCH)) {
            bridge.evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);");
        } else {
            // Returning false leaves the event for the view's normal key handling.
            handled = false;
        }
        return handled;
    }
}
