/*
 * Holds typed references to the views of the activity_register layout. inflate builds the tree,
 * and bind confirms eleven child IDs in order before the private constructor stores the root and
 * ten views as fields. Four of the stored views are LoginItemView inputs, for account, code,
 * mobile and password. A missing ID stops bind with a NullPointerException carrying that ID's
 * resource name, and a root that is not a RelativeLayout fails the cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.mvp.ui.view.widget.LoginItemView;

public final class ActivityRegisterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox receiveAgreementCheckBox;

  @NonNull
  public final ImageButton goBackButton;

  /**
   * The four LoginItemView fields map to IDs liv_register_account, liv_register_code,
   * liv_register_mobile and liv_register_pwd, in that lookup order.
   */
  @NonNull
  public final LoginItemView accountInput;

  @NonNull
  public final LoginItemView codeInput;

  @NonNull
  public final LoginItemView mobileInput;

  @NonNull
  public final LoginItemView passwordInput;

  @NonNull
  public final TextView agreement1Text;

  @NonNull
  public final TextView agreement2Text;

  @NonNull
  public final TextView toLoginText;

  @NonNull
  public final TextView toRegisterText;

  /**
   * Parameter order must match the constructor call in bind, since four LoginItemView and four
   * TextView parameters share types and a swap would compile silently. groupLayout receives the
   * view found under rl_register_group.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox receiveAgreementCheckBox, @NonNull ImageButton goBackButton,
      @NonNull LoginItemView accountInput, @NonNull LoginItemView codeInput,
      @NonNull LoginItemView mobileInput, @NonNull LoginItemView passwordInput,
      @NonNull RelativeLayout groupLayout, @NonNull TextView agreement1Text,
      @NonNull TextView agreement2Text, @NonNull TextView toLoginText,
      @NonNull TextView toRegisterText) {
    this.rootView = rootView;
    this.receiveAgreementCheckBox = receiveAgreementCheckBox;
    this.goBackButton = goBackButton;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.passwordInput = passwordInput;
    this.agreement1Text = agreement1Text;
    this.agreement2Text = agreement2Text;
    this.toLoginText = toLoginText;
    this.toRegisterText = toRegisterText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so the same root goes to bind
    // whether or not it is added to parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first, so an early exit leaves the failing
    // ID behind. For example, a layout lacking only tv_to_register passes ten checks and reports
    // tv_to_register.
    missingId: {
      id = R.id.cb_receive_agreement;
      CheckBox receiveAgreementCheckBox = rootView.findViewById(id);
      if (receiveAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.ibn_go_back;
      ImageButton goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.liv_register_account;
      LoginItemView accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.liv_register_code;
      LoginItemView codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.liv_register_mobile;
      LoginItemView mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.liv_register_pwd;
      LoginItemView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The local name llRegisterGroup holds a RelativeLayout found under rl_register_group. The
      // layout must provide this ID for bind to succeed.
      id = R.id.rl_register_group;
      RelativeLayout llRegisterGroup = rootView.findViewById(id);
      if (llRegisterGroup == null) {
        break missingId;
      }

      id = R.id.tv_receive_agreement1;
      TextView agreement1Text = rootView.findViewById(id);
      if (agreement1Text == null) {
        break missingId;
      }

      id = R.id.tv_receive_agreement2;
      TextView agreement2Text = rootView.findViewById(id);
      if (agreement2Text == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView toLoginText = rootView.findViewById(id);
      if (toLoginText == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView toRegisterText = rootView.findViewById(id);
      if (toRegisterText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException for any other root view
      // type.
      return new ActivityRegisterBinding((RelativeLayout) rootView, receiveAgreementCheckBox,
          goBackButton, accountInput, codeInput, mobileInput, passwordInput, llRegisterGroup,
          agreement1Text, agreement2Text, toLoginText, toRegisterText);
    }
    // Reached only after a break, and it turns the stored numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
