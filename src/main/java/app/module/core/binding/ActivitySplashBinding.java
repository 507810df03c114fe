package app.module.core.binding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welbelio.oklcs.R;

/**
 * Holds the root of the splash layout, which has no views to look up.
 */
public final class ActivitySplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The root view must be a RelativeLayout, or this cast throws.
    return new ActivitySplashBinding(
        (RelativeLayout) inflater.inflate(R.layout.activity_splash, null, false));
  }
}
