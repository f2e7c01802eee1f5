// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup's settings.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    /** null: the popup's own way (from the centre; bottom popups from the bottom). */
    public PopupAnimation popupAnimation;
    public SimpleCallback xPopupCallback;
}
