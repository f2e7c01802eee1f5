// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker, not served by any registry): when the
// picker returns. The system picker this stand-in uses always returns as soon as images are chosen.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE,
    ALL
}
