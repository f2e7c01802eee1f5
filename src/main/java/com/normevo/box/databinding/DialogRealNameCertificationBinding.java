/*
 * Typed access to the dialog_real_name_certification layout: two EditTexts, a QMUIAlphaImageButton
 * and a QMUIRoundButton, each in a final field set once by the constructor. There are no bindable
 * variables, so text is read from or written to the EditTexts directly. The inflate and bind
 * overloads pass this layout id to the library and supply DataBindingUtil's default component
 * where none is given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DialogRealNameCertificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdentityNo;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final QMUIAlphaImageButton ivClose;

  @NonNull
  public final QMUIRoundButton qrbOk;

  /**
   * The subclass passes views in slot order 1 to 4. The two EditText parameters share a type, so
   * swapping them would compile but exchange etIdentityNo and etRealName.
   */
  public DialogRealNameCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdentityNo,
      EditText etRealName,
      QMUIAlphaImageButton ivClose,
      QMUIRoundButton qrbOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentityNo = etIdentityNo;
    this.etRealName = etRealName;
    this.ivClose = ivClose;
    this.qrbOk = qrbOk;
  }

  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only with a non-null root, following LayoutInflater.
    return ViewDataBinding.<DialogRealNameCertificationBinding>inflateInternal(inflater, R.layout.dialog_real_name_certification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<DialogRealNameCertificationBinding>inflateInternal(inflater, R.layout.dialog_real_name_certification, null, false, component);
  }

  public static DialogRealNameCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result for this layout to this type.
    return (DialogRealNameCertificationBinding)bind(component, view, R.layout.dialog_real_name_certification);
  }
}
