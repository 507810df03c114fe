/*
 * Binds the activity_user_info layout to a holder exposing goBackButton, logoutText and
 * userNameText. inflate builds the view tree, and bind looks up ibn_go_back, tv_logout and
 * tv_user_name in that order before the private constructor stores them with the root. A missing
 * child raises a NullPointerException naming its resource, and the root must be a RelativeLayout
 * for the cast in bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;

public final class ActivityUserInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView userNameText;

  /**
   * The two TextView parameters follow the lookup order, logoutText then userNameText. Swapping
   * them in the call would compile yet bind each field to the other view.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton goBackButton, @NonNull TextView logoutText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.logoutText = logoutText;
    this.userNameText = userNameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that its root can go straight to bind, and it is attached
    // below only on request.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag with a null parent fails at addView, because there is no guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first null result leaves its ID for the error
    // message. For example, if tv_logout is absent, the error names tv_logout and never reaches
    // tv_user_name.
    missingId: {
      id = R.id.ibn_go_back;
      ImageButton goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((RelativeLayout) rootView, goBackButton, logoutText,
          userNameText);
    }
    // Runs only after a break, and converts the failing numeric ID to its resource name for a
    // readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
