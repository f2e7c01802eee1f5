// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): hears a popup's dismissal.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    /** Called once the popup is gone. */
    public void onDismiss() {
    }
}
