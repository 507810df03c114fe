/*
 * Exposes the views of the activity_login layout as public final fields so callers need no
 * findViewById of their own. inflate creates the tree and bind checks fourteen child IDs in a
 * fixed order. bind then passes the root and every found view to the private constructor, which
 * keeps eleven of them. The first absent ID ends bind with a NullPointerException that names it,
 * so the layout and this lookup list must change together. getRoot returns the root for display,
 * whichever of inflate or bind produced the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.mvp.ui.view.widget.LoginItemView;

public final class ActivityLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not follow the layout IDs, for example cb_receive_agreement becomes
   * receiveAgreementCheckBox and liv_login_pwd becomes passwordInput, so search by ID when the
   * layout changes.
   */
  @NonNull
  public final CheckBox receiveAgreementCheckBox;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final LoginItemView accountInput;

  @NonNull
  public final LoginItemView passwordInput;

  @NonNull
  public final LinearLayout qqLoginLayout;

  @NonNull
  public final LinearLayout weChatLoginLayout;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView agreement1Text;

  @NonNull
  public final TextView agreement2Text;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView toLoginText;

  /**
   * Argument order must match the call at the end of bind exactly. Several parameters share a type
   * (three LinearLayout, five TextView, two LoginItemView), so a swapped pair would still compile
   * but would bind the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox receiveAgreementCheckBox, @NonNull ImageButton goBackButton,
      @NonNull LoginItemView accountInput, @NonNull LoginItemView passwordInput,
      @NonNull LinearLayout qqLoginLayout, @NonNull LinearLayout sinaLoginLayout,
      @NonNull LinearLayout weChatLoginLayout, @NonNull RelativeLayout rlAccountLogin,
      @NonNull RelativeLayout rlTripartiteGroup, @NonNull TextView forgetPasswordText,
      @NonNull TextView agreement1Text, @NonNull TextView agreement2Text,
      @NonNull TextView registerText, @NonNull TextView toLoginText) {
    this.rootView = rootView;
    this.receiveAgreementCheckBox = receiveAgreementCheckBox;
    this.goBackButton = goBackButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.qqLoginLayout = qqLoginLayout;
    this.weChatLoginLayout = weChatLoginLayout;
    this.forgetPasswordText = forgetPasswordText;
    this.agreement1Text = agreement1Text;
    this.agreement2Text = agreement2Text;
    this.registerText = registerText;
    this.toLoginText = toLoginText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, and it is added manually
    // below so that bind runs on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView,
    // because parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so when the block is left early the code
    // after it knows which one failed. For example, if only tv_register is missing, the thirteen
    // earlier lookups succeed and the error names tv_register.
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

      id = R.id.liv_login_account;
      LoginItemView accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.liv_login_pwd;
      LoginItemView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ll_qq_login;
      LinearLayout qqLoginLayout = rootView.findViewById(id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      // The layout must still contain this view and the two RelativeLayout groups below it,
      // because bind requires every ID in the list whether or not the holder exposes it.
      id = R.id.ll_sina_login;
      LinearLayout sinaLoginLayout = rootView.findViewById(id);
      if (sinaLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_we_chat_login;
      LinearLayout weChatLoginLayout = rootView.findViewById(id);
      if (weChatLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_account_login;
      RelativeLayout rlAccountLogin = rootView.findViewById(id);
      if (rlAccountLogin == null) {
        break missingId;
      }

      id = R.id.rl_tripartite_group;
      RelativeLayout rlTripartiteGroup = rootView.findViewById(id);
      if (rlTripartiteGroup == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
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

      id = R.id.tv_register;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView toLoginText = rootView.findViewById(id);
      if (toLoginText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind was given a view of
      // another type.
      return new ActivityLoginBinding((RelativeLayout) rootView, receiveAgreementCheckBox,
          goBackButton, accountInput, passwordInput, qqLoginLayout, sinaLoginLayout, weChatLoginLayout,
          rlAccountLogin, rlTripartiteGroup, forgetPasswordText, agreement1Text, agreement2Text,
          registerText, toLoginText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
