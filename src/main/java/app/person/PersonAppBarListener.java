/*
 * Mirrors the app bar's collapse state into the person view model's followed LiveData. Each state
 * change writes true only for the state with ordinal 1, and false for every other state or a null
 * state.
 */
package app.person;

import androidx.lifecycle.MutableLiveData;

import com.normevo.box.module.person.PersonFragment;
import com.normevo.box.utils.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

public final class PersonAppBarListener extends AppBarStateChangeListener {

  public final PersonFragment fragment;

  @Override
  public void onStateChanged(AppBarLayout appBarLayout, State state) {
    MutableLiveData<Boolean> followed;
    boolean visible = false;

    // A null state takes this branch and writes false instead of throwing from ordinal().
    if (state == null){
      followed = fragment.getViewModel().followed;
    }else{
      // 只有序号为 1 的状态置为 true
      switch (state.ordinal()) {
        case 0:
          followed = fragment.getViewModel().followed;
          break;
        case 1:
          followed = fragment.getViewModel().followed;
          visible = true;
          break;
        default:
          followed = fragment.getViewModel().followed;
          break;
      }

    }

    // LiveData.setValue must run on the main thread; a value is written on every callback, even
    // when it matches the current one.
    followed.setValue(visible);
  }

  public PersonAppBarListener(PersonFragment fragment) {
    this.fragment = fragment;
  }
}
