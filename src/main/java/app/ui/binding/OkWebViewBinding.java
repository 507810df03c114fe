/*
 * Binds the activity_ok_web_view layout, exposing a ProgressBar, a SuperWebView and a nested
 * TitleBarBinding for the title area. inflate builds the tree and bind checks pb_load_view,
 * rl_title_group and swv_ok_view in that order. The title view is found as a plain View and handed
 * to TitleBarBinding.bind, so its own children are resolved there. getRoot returns the
 * RelativeLayout root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.mvp.ui.view.widget.SuperWebView;

public final class OkWebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a single view, so callers reach the title bar's children through
   * titleGroup's own fields.
   */
  @NonNull
  public final TitleBarBinding titleGroup;

  @NonNull
  public final SuperWebView webView;

  private OkWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TitleBarBinding titleGroup, @NonNull SuperWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleGroup = titleGroup;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name activity_ok_web_view differs from the class name, so search by this layout
    // name when changing the views.
    View root = inflater.inflate(R.layout.activity_ok_web_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_load_view;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The title container is fetched as a plain View, since only its presence is checked here
      // and its typing is left to the nested bind.
      id = R.id.rl_title_group;
      View rlTitleGroup = rootView.findViewById(id);
      if (rlTitleGroup == null) {
        break missingId;
      }
      // Runs before swv_ok_view is looked up, so any exception thrown inside the nested bind
      // leaves this method before the web view is checked.
      TitleBarBinding titleGroup = TitleBarBinding.bind(rlTitleGroup);

      id = R.id.swv_ok_view;
      SuperWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new OkWebViewBinding((RelativeLayout) rootView, progressBar, titleGroup, webView);
    }
    // id holds the last ID this method tried, so a failure in one of its own lookups is reported
    // by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
