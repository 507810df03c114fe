/*
 * Gives typed access to the views of the activity_about_ok layout. Either inflate overload builds
 * the view tree and passes its root to bind, which checks each required child ID and wraps the
 * root in a new holder. Only the root and goBackButton are kept as fields, and getRoot hands the
 * root to the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;

public final class ActivityAboutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton goBackButton;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton goBackButton, @NonNull ImageView ivAppIcon,
      @NonNull TextView ivAppVersion) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view yet, so bind always receives the same detached root and attaching
    // stays a separate step.
    View root = inflater.inflate(R.layout.activity_about_ok, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first lookup that returns null, and id still holds that ID,
    // so the message names exactly the missing view; for example, an absent ibn_go_back is
    // reported even if the later IDs exist.
    missingId: {
      id = R.id.ibn_go_back;
      ImageButton goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_version;
      TextView ivAppVersion = rootView.findViewById(id);
      if (ivAppVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityAboutBinding((RelativeLayout) rootView, goBackButton, ivAppIcon,
          ivAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
