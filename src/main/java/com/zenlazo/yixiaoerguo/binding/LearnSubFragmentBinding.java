/*
 * Collects typed references to the views of the fragment_learn_sub layout, whose root is a
 * ScrollView. The views are text views, two ScrollChartView charts, three CircularArcProgressView
 * rings with their labels and divider views, several container layouts, and a nested
 * LearnTimeTitleBinding for an included title layout. inflate builds the view tree and passes it
 * to bind. bind searches for every id in a fixed order, stops at the first one not found, and
 * throws with that id's resource name. Only when all lookups succeed does it call the private
 * constructor, so every public field of a returned instance is non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.chartview.ScrollChartView;
import com.zenlazo.yixiaoerguo.new_widget.progress.CircularArcProgressView;

public final class LearnSubFragmentBinding implements ViewBinding {
  /**
   * The private root, reached through getRoot and typed as ScrollView. That type is checked only
   * by the final cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bingYe;

  @NonNull
  public final TextView bingYeTime;

  /**
   * chartView and chartView2 are separate ScrollChartView instances, from chart_view and
   * chart_view2.
   */
  @NonNull
  public final ScrollChartView chartView;

  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final ScrollChartView chartView2;

  @NonNull
  public final TextView learnLiveTime;

  @NonNull
  public final TextView learnLiveTitle;

  @NonNull
  public final ConstraintLayout learnLiveTimeButton;

  /**
   * A binding object, not a View. Its contents come from LearnTimeTitleBinding.bind applied to the
   * included layout's root view.
   */
  @NonNull
  public final LearnTimeTitleBinding learnLiveTimeTitle;

  @NonNull
  public final LinearLayout learnTimeCollectLay;

  @NonNull
  public final ConstraintLayout learnTimeLayout;

  @NonNull
  public final LinearLayout learnTimePctLayout;

  /**
   * Held as a plain View, so only View methods are available without a cast. The same holds for
   * the three divider fields named with Line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView proFirstNum;

  @NonNull
  public final TextView proFirstNumTitle;

  /**
   * One of three progress rings. proSecondPro and proThreePro are the other two, each from its own
   * id.
   */
  @NonNull
  public final CircularArcProgressView proFirstPro;

  @NonNull
  public final View proFirstRightLine;

  @NonNull
  public final TextView proFirstText;

  @NonNull
  public final TextView proFirstTitle;

  @NonNull
  public final View proSecondLeftLine;

  @NonNull
  public final TextView proSecondNumTitle;

  @NonNull
  public final CircularArcProgressView proSecondPro;

  @NonNull
  public final View proThreeLeftLine;

  @NonNull
  public final TextView proThreeNum;

  @NonNull
  public final TextView proThreeNumTitle;

  @NonNull
  public final CircularArcProgressView proThreePro;

  @NonNull
  public final TextView proTwoTitle;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView tvOfferJob;

  @NonNull
  public final TextView tvOfferJobNum;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPlay;

  /**
   * Private, so bind is the only caller and it passes only views it has already found. The fields
   * are assigned one to one, with no checks here.
   */
  private LearnSubFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView bingYe,
      @NonNull TextView bingYeTime, @NonNull ScrollChartView chartView,
      @NonNull ConstraintLayout chartLay, @NonNull ScrollChartView chartView2,
      @NonNull TextView learnLiveTime, @NonNull TextView learnLiveTitle,
      @NonNull ConstraintLayout learnLiveTimeButton,
      @NonNull LearnTimeTitleBinding learnLiveTimeTitle, @NonNull LinearLayout learnTimeCollectLay,
      @NonNull ConstraintLayout learnTimeLayout, @NonNull LinearLayout learnTimePctLayout,
      @NonNull View line, @NonNull TextView proFirstNum, @NonNull TextView proFirstNumTitle,
      @NonNull CircularArcProgressView proFirstPro, @NonNull View proFirstRightLine,
      @NonNull TextView proFirstText, @NonNull TextView proFirstTitle,
      @NonNull View proSecondLeftLine, @NonNull TextView proSecondNumTitle,
      @NonNull CircularArcProgressView proSecondPro, @NonNull View proThreeLeftLine,
      @NonNull TextView proThreeNum, @NonNull TextView proThreeNumTitle,
      @NonNull CircularArcProgressView proThreePro, @NonNull TextView proTwoTitle,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView subText,
      @NonNull TextView tvOfferJob, @NonNull TextView tvOfferJobNum, @NonNull TextView userName,
      @NonNull TextView userPlay) {
    this.rootView = rootView;
    this.bingYe = bingYe;
    this.bingYeTime = bingYeTime;
    this.chartView = chartView;
    this.chartLay = chartLay;
    this.chartView2 = chartView2;
    this.learnLiveTime = learnLiveTime;
    this.learnLiveTitle = learnLiveTitle;
    this.learnLiveTimeButton = learnLiveTimeButton;
    this.learnLiveTimeTitle = learnLiveTimeTitle;
    this.learnTimeCollectLay = learnTimeCollectLay;
    this.learnTimeLayout = learnTimeLayout;
    this.learnTimePctLayout = learnTimePctLayout;
    this.line = line;
    this.proFirstNum = proFirstNum;
    this.proFirstNumTitle = proFirstNumTitle;
    this.proFirstPro = proFirstPro;
    this.proFirstRightLine = proFirstRightLine;
    this.proFirstText = proFirstText;
    this.proFirstTitle = proFirstTitle;
    this.proSecondLeftLine = proSecondLeftLine;
    this.proSecondNumTitle = proSecondNumTitle;
    this.proSecondPro = proSecondPro;
    this.proThreeLeftLine = proThreeLeftLine;
    this.proThreeNum = proThreeNum;
    this.proThreeNumTitle = proThreeNumTitle;
    this.proThreePro = proThreePro;
    this.proTwoTitle = proTwoTitle;
    this.progressLayout = progressLayout;
    this.subText = subText;
    this.tvOfferJob = tvOfferJob;
    this.tvOfferJobNum = tvOfferJobNum;
    this.userName = userName;
    this.userPlay = userPlay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the ScrollView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the ScrollView itself, which is then
    // added to parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_learn_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSubFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. The lookup order below therefore decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.bing_ye;
      // findViewById checks rootView and its whole subtree and returns the first view carrying the
      // id.
      TextView bingYe = (TextView) rootView.findViewById(id);
      if (bingYe == null) {
        break missingId;
      }

      id = R.id.bing_ye_time;
      TextView bingYeTime = (TextView) rootView.findViewById(id);
      if (bingYeTime == null) {
        break missingId;
      }

      id = R.id.chart_view;
      // The cast throws ClassCastException if the view with this id is not a ScrollChartView. Each
      // typed lookup below has the same rule.
      ScrollChartView chartView = (ScrollChartView) rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chart_lay;
      ConstraintLayout chartLay = (ConstraintLayout) rootView.findViewById(id);
      if (chartLay == null) {
        break missingId;
      }

      id = R.id.chart_view2;
      ScrollChartView chartView2 = (ScrollChartView) rootView.findViewById(id);
      if (chartView2 == null) {
        break missingId;
      }

      id = R.id.learn_live_time;
      TextView learnLiveTime = (TextView) rootView.findViewById(id);
      if (learnLiveTime == null) {
        break missingId;
      }

      id = R.id.learn_live_title;
      TextView learnLiveTitle = (TextView) rootView.findViewById(id);
      if (learnLiveTitle == null) {
        break missingId;
      }

      id = R.id.learn_live_time_button;
      ConstraintLayout learnLiveTimeButton = (ConstraintLayout) rootView.findViewById(id);
      if (learnLiveTimeButton == null) {
        break missingId;
      }

      id = R.id.learn_live_time_title;
      // Looked up as a plain View because it is the root of an included layout. It is then wrapped
      // in its own binding.
      View learnLiveTimeTitle = rootView.findViewById(id);
      if (learnLiveTimeTitle == null) {
        break missingId;
      }
      // Only the included root itself is null-checked in this method. Its children are handled by
      // LearnTimeTitleBinding.bind, before the remaining ids here are looked up.
      LearnTimeTitleBinding binding_learnLiveTimeTitle = LearnTimeTitleBinding.bind(learnLiveTimeTitle);

      id = R.id.learn_time_collect_lay;
      LinearLayout learnTimeCollectLay = (LinearLayout) rootView.findViewById(id);
      if (learnTimeCollectLay == null) {
        break missingId;
      }

      id = R.id.learn_time_layout;
      ConstraintLayout learnTimeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (learnTimeLayout == null) {
        break missingId;
      }

      id = R.id.learn_time_pct_layout;
      LinearLayout learnTimePctLayout = (LinearLayout) rootView.findViewById(id);
      if (learnTimePctLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pro_first_num;
      TextView proFirstNum = (TextView) rootView.findViewById(id);
      if (proFirstNum == null) {
        break missingId;
      }

      id = R.id.pro_first_num_title;
      TextView proFirstNumTitle = (TextView) rootView.findViewById(id);
      if (proFirstNumTitle == null) {
        break missingId;
      }

      id = R.id.pro_first_pro;
      CircularArcProgressView proFirstPro = (CircularArcProgressView) rootView.findViewById(id);
      if (proFirstPro == null) {
        break missingId;
      }

      // This id fills proFirstRightLine. The field name and the id name differ.
      id = R.id.pro_first_line;
      View proFirstRightLine = rootView.findViewById(id);
      if (proFirstRightLine == null) {
        break missingId;
      }

      id = R.id.pro_first_text;
      TextView proFirstText = (TextView) rootView.findViewById(id);
      if (proFirstText == null) {
        break missingId;
      }

      id = R.id.pro_first_title;
      TextView proFirstTitle = (TextView) rootView.findViewById(id);
      if (proFirstTitle == null) {
        break missingId;
      }

      // This id fills proSecondLeftLine.
      id = R.id.pro_second_line;
      View proSecondLeftLine = rootView.findViewById(id);
      if (proSecondLeftLine == null) {
        break missingId;
      }

      id = R.id.pro_second_num_title;
      TextView proSecondNumTitle = (TextView) rootView.findViewById(id);
      if (proSecondNumTitle == null) {
        break missingId;
      }

      id = R.id.pro_second_pro;
      CircularArcProgressView proSecondPro = (CircularArcProgressView) rootView.findViewById(id);
      if (proSecondPro == null) {
        break missingId;
      }

      // This id fills proThreeLeftLine.
      id = R.id.pro_three_line;
      View proThreeLeftLine = rootView.findViewById(id);
      if (proThreeLeftLine == null) {
        break missingId;
      }

      id = R.id.pro_three_num;
      TextView proThreeNum = (TextView) rootView.findViewById(id);
      if (proThreeNum == null) {
        break missingId;
      }

      // This id fills proThreeNumTitle, although the id itself has no num in it.
      id = R.id.pro_three_title;
      TextView proThreeNumTitle = (TextView) rootView.findViewById(id);
      if (proThreeNumTitle == null) {
        break missingId;
      }

      id = R.id.pro_three_pro;
      CircularArcProgressView proThreePro = (CircularArcProgressView) rootView.findViewById(id);
      if (proThreePro == null) {
        break missingId;
      }

      id = R.id.pro_two_title;
      TextView proTwoTitle = (TextView) rootView.findViewById(id);
      if (proTwoTitle == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = (ConstraintLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // tvOfferJob is filled from sub_year, not from an id that matches the field name.
      id = R.id.sub_year;
      TextView tvOfferJob = (TextView) rootView.findViewById(id);
      if (tvOfferJob == null) {
        break missingId;
      }

      // tvOfferJobNum is filled from video_add_time_title.
      id = R.id.video_add_time_title;
      TextView tvOfferJobNum = (TextView) rootView.findViewById(id);
      if (tvOfferJobNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_play;
      TextView userPlay = (TextView) rootView.findViewById(id);
      if (userPlay == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after every lookup. A root of the wrong type
      // therefore fails with ClassCastException and not with the missing-view error.
      return new LearnSubFragmentBinding((ScrollView) rootView, bingYe, bingYeTime, chartView,
          chartLay, chartView2, learnLiveTime, learnLiveTitle, learnLiveTimeButton,
          binding_learnLiveTimeTitle, learnTimeCollectLay, learnTimeLayout, learnTimePctLayout,
          line, proFirstNum, proFirstNumTitle, proFirstPro, proFirstRightLine, proFirstText,
          proFirstTitle, proSecondLeftLine, proSecondNumTitle, proSecondPro, proThreeLeftLine,
          proThreeNum, proThreeNumTitle, proThreePro, proTwoTitle, progressLayout, subText,
          tvOfferJob, tvOfferJobNum, userName, userPlay);
    }
    // getResourceName gives the package:type/name form for the message. It throws
    // Resources.NotFoundException if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
