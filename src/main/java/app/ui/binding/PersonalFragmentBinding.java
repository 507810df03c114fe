/*
 * Binds the personal tab's layout to typed fields in one pass. inflate builds the layout detached
 * and hands it to bind, which looks up each required view in a fixed order and stops at the first
 * missing one; a successful bind keeps the root and every view it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.mvp.ui.view.widget.MineItemView;

/**
 * Holds views from the personal tab layout. bind() fails unless every view it looks up is present.
 */
public final class PersonalFragmentBinding {
  /**
   * Private and exposed through getRoot; the constructor takes it already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loginGroup;

  @NonNull
  public final LinearLayout llDailySign;

  @NonNull
  public final MineItemView infoItem;

  @NonNull
  public final MineItemView signInItem;

  @NonNull
  public final MineItemView mallItem;

  @NonNull
  public final MineItemView settingItem;

  @NonNull
  public final MineItemView clearCacheItem;

  @NonNull
  public final MineItemView aboutUsItem;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView userTitle;

  private PersonalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginGroup, @NonNull LinearLayout llDailySign,
      @NonNull MineItemView infoItem, @NonNull MineItemView signInItem,
      @NonNull MineItemView mallItem, @NonNull MineItemView settingItem,
      @NonNull MineItemView clearCacheItem, @NonNull MineItemView aboutUsItem,
      @NonNull TextView nickname, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.loginGroup = loginGroup;
    this.llDailySign = llDailySign;
    this.infoItem = infoItem;
    this.signInItem = signInItem;
    this.mallItem = mallItem;
    this.settingItem = settingItem;
    this.clearCacheItem = clearCacheItem;
    this.aboutUsItem = aboutUsItem;
    this.nickname = nickname;
    this.userTitle = userTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it where it belongs.
    return bind(inflater.inflate(R.layout.fragment_personal, null, false));
  }

  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break, where it names
    // the missing view.
    int id;
    // id always holds the last id looked up, so a break reports the view that was missing.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first of them in
      // this list is reported.
      id = R.id.rl_login_group;
      // findViewById checks the root and all its descendants, and gives null when none has this
      // id.
      RelativeLayout loginGroup = rootView.findViewById(id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.ll_daily_sign;
      LinearLayout llDailySign = rootView.findViewById(id);
      if (llDailySign == null) {
        break missingId;
      }

      id = R.id.miv_info;
      MineItemView infoItem = rootView.findViewById(id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.miv_sign_in;
      MineItemView signInItem = rootView.findViewById(id);
      if (signInItem == null) {
        break missingId;
      }

      id = R.id.miv_mall;
      MineItemView mallItem = rootView.findViewById(id);
      if (mallItem == null) {
        break missingId;
      }

      id = R.id.miv_setting;
      MineItemView settingItem = rootView.findViewById(id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.miv_clear_cache;
      MineItemView clearCacheItem = rootView.findViewById(id);
      if (clearCacheItem == null) {
        break missingId;
      }

      id = R.id.miv_about_us;
      MineItemView aboutUsItem = rootView.findViewById(id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new PersonalFragmentBinding((LinearLayout) rootView, loginGroup, llDailySign,
          infoItem, signInItem, mallItem, settingItem, clearCacheItem, aboutUsItem, nickname,
          userTitle);
    }
    // getResourceName gives the full name, so a missing tv_nickname yields a message ending in
    // id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; a complete layout returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
