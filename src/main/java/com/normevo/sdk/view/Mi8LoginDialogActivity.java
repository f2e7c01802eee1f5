package com.normevo.sdk.view;

/**
 * The login host started instead of {@link LoginDialogActivity} on Xiaomi Mi 8 devices
 * ({@link com.normevo.sdk.tools.SdkUtils#isBadXiaomi8()}); declared as its own activity in the
 * manifest so those devices get their own entry.
 */
public class Mi8LoginDialogActivity extends LoginDialogActivity {
}
