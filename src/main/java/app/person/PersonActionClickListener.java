/*
 * Click listener that closes the person screen by asking the given PersonFragment to finish its
 * activity; the clicked view plays no part.
 */
package app.person;

import android.view.View;

import com.normevo.box.module.person.PersonFragment;

public final class PersonActionClickListener implements View.OnClickListener {

  public final PersonFragment fragment;

  @Override
  public final void onClick(View it) {
    this.fragment.finishActivity();
  }

  public PersonActionClickListener(PersonFragment fragment) {
    this.fragment = fragment;
  }
}
