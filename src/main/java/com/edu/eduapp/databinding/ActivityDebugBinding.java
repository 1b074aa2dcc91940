/*
 * Gives callers typed references to the views of the activity_debug layout, so buttons, the two
 * URL text fields, the status text and the two switches can be used without their own lookups.
 * Both inflate overloads create the view tree and pass its root to bind. bind finds each required
 * view by id and builds an instance through the private constructor only when all of them are
 * present. The object holds nothing except those view references, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

/**
 * Instances never change: every field is final and set once in the constructor, and none can be
 * null because bind will not construct the object while any view is missing.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * The top of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException rather than at a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayLogin;

  @NonNull
  public final TextView casStatus;

  @NonNull
  public final EditText combImUrl;

  @NonNull
  public final EditText combUrl;

  @NonNull
  public final Button downApk;

  @NonNull
  public final Button gundong;

  @NonNull
  public final SwitchView locationCas;

  @NonNull
  public final SwitchView openCas;

  @NonNull
  public final LinearLayout openCasLayout;

  @NonNull
  public final Button qqLogin;

  @NonNull
  public final Button refreshToken;

  @NonNull
  public final Button selectUrl;

  @NonNull
  public final Button share;

  @NonNull
  public final Button shuiyin;

  @NonNull
  public final Button startApp;

  @NonNull
  public final Button startCamera;

  @NonNull
  public final Button weChatLogin;

  @NonNull
  public final Button xiaochengxu;

  /**
   * Private, so an instance can only come from bind or inflate, which pass the root plus eighteen
   * views that were each found.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button alipayLogin,
      @NonNull TextView casStatus, @NonNull EditText combImUrl, @NonNull EditText combUrl,
      @NonNull Button downApk, @NonNull Button gundong, @NonNull SwitchView locationCas,
      @NonNull SwitchView openCas, @NonNull LinearLayout openCasLayout, @NonNull Button qqLogin,
      @NonNull Button refreshToken, @NonNull Button selectUrl, @NonNull Button share,
      @NonNull Button shuiyin, @NonNull Button startApp, @NonNull Button startCamera,
      @NonNull Button weChatLogin, @NonNull Button xiaochengxu) {
    this.rootView = rootView;
    this.alipayLogin = alipayLogin;
    this.casStatus = casStatus;
    this.combImUrl = combImUrl;
    this.combUrl = combUrl;
    this.downApk = downApk;
    this.gundong = gundong;
    this.locationCas = locationCas;
    this.openCas = openCas;
    this.openCasLayout = openCasLayout;
    this.qqLogin = qqLogin;
    this.refreshToken = refreshToken;
    this.selectUrl = selectUrl;
    this.share = share;
    this.shuiyin = shuiyin;
    this.startApp = startApp;
    this.startCamera = startCamera;
    this.weChatLogin = weChatLogin;
    this.xiaochengxu = xiaochengxu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without a parent's layout parameters and stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen child views in a fixed order inside the labeled block; findViewById
   * searches rootView and its descendants. The first absent view ends the search, so a layout
   * missing both alipayLogin and xiaochengxu reports only alipayLogin.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    missingId: {
      // The name is set before each lookup so the message names the right view: if casStatus is
      // missing, alipayLogin has already been found, missingId has just become "casStatus", the
      // break skips the return, and the exception reads "Missing required view with ID:
      // casStatus".
      missingId = "alipayLogin";
      Button alipayLogin = rootView.findViewById(R.id.alipayLogin);
      if (alipayLogin == null) {
        break missingId;
      }

      missingId = "casStatus";
      TextView casStatus = rootView.findViewById(R.id.casStatus);
      if (casStatus == null) {
        break missingId;
      }

      missingId = "combImUrl";
      EditText combImUrl = rootView.findViewById(R.id.combImUrl);
      if (combImUrl == null) {
        break missingId;
      }

      missingId = "combUrl";
      EditText combUrl = rootView.findViewById(R.id.combUrl);
      if (combUrl == null) {
        break missingId;
      }

      missingId = "downApk";
      Button downApk = rootView.findViewById(R.id.downApk);
      if (downApk == null) {
        break missingId;
      }

      missingId = "gundong";
      Button gundong = rootView.findViewById(R.id.gundong);
      if (gundong == null) {
        break missingId;
      }

      missingId = "locationCas";
      SwitchView locationCas = rootView.findViewById(R.id.locationCas);
      if (locationCas == null) {
        break missingId;
      }

      missingId = "openCas";
      SwitchView openCas = rootView.findViewById(R.id.openCas);
      if (openCas == null) {
        break missingId;
      }

      missingId = "openCasLayout";
      LinearLayout openCasLayout = rootView.findViewById(R.id.openCasLayout);
      if (openCasLayout == null) {
        break missingId;
      }

      missingId = "qqLogin";
      Button qqLogin = rootView.findViewById(R.id.qqLogin);
      if (qqLogin == null) {
        break missingId;
      }

      missingId = "refreshToken";
      Button refreshToken = rootView.findViewById(R.id.refreshToken);
      if (refreshToken == null) {
        break missingId;
      }

      missingId = "selectUrl";
      Button selectUrl = rootView.findViewById(R.id.selectUrl);
      if (selectUrl == null) {
        break missingId;
      }

      missingId = "share";
      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "shuiyin";
      Button shuiyin = rootView.findViewById(R.id.shuiyin);
      if (shuiyin == null) {
        break missingId;
      }

      missingId = "startApp";
      Button startApp = rootView.findViewById(R.id.startApp);
      if (startApp == null) {
        break missingId;
      }

      missingId = "startCamera";
      Button startCamera = rootView.findViewById(R.id.startCamera);
      if (startCamera == null) {
        break missingId;
      }

      missingId = "weChatLogin";
      Button weChatLogin = rootView.findViewById(R.id.weChatLogin);
      if (weChatLogin == null) {
        break missingId;
      }

      missingId = "xiaochengxu";
      Button xiaochengxu = rootView.findViewById(R.id.xiaochengxu);
      if (xiaochengxu == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires that the view given to
      // bind be a LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, alipayLogin, casStatus, combImUrl,
          combUrl, downApk, gundong, locationCas, openCas, openCasLayout, qqLogin, refreshToken,
          selectUrl, share, shuiyin, startApp, startCamera, weChatLogin, xiaochengxu);
    }
    // Reached only through a break, so missingId always holds the name of the first absent view;
    // the name reported is the field name, which in this layout is written the same as the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
