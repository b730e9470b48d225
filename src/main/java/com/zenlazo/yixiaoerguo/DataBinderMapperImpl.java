/*
 * Maps layout resource ids and root-view tag strings to binding classes, and maps binding variable
 * ids to their names. getDataBinder takes an R.layout id and looks it up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local constant from 1 to 174. It then checks that the root
 * view's tag equals the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a variable id from 0 to 76 into its name through
 * InnerBrLookup. The constants, the SparseIntArray, the switch and the HashMap must all list the
 * same 174 layouts, or a layout resolves in one direction but not the other.
 */
package com.zenlazo.yixiaoerguo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.binding.NavHostToolbarBinding;
import com.zenlazo.yixiaoerguo.databinding.ActivityCollegeCoverBindingImpl;
import com.zenlazo.yixiaoerguo.binding.TitleBarContainerBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ContainerBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CollegeMajorAdjustBinding;
import com.zenlazo.yixiaoerguo.binding.FragmentCollegeSearchBinding;
import com.zenlazo.yixiaoerguo.binding.HomeBinding;
import com.zenlazo.yixiaoerguo.databinding.ActivityCourseAnswerQuestionScoreBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ActivityCourseParticularBindingImpl;
import com.zenlazo.yixiaoerguo.binding.SearchContainerBinding;
import com.zenlazo.yixiaoerguo.binding.CollegeDisciplinesBinding;
import com.zenlazo.yixiaoerguo.binding.ToolbarViewPagerBinding;
import com.zenlazo.yixiaoerguo.databinding.ActivityHomeworkTaskBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ActivityJointSaleBindingImpl;
import com.zenlazo.yixiaoerguo.binding.TaskPagerBinding;
import com.zenlazo.yixiaoerguo.binding.PlanCalendarBinding;
import com.zenlazo.yixiaoerguo.binding.MajorListBinding;
import com.zenlazo.yixiaoerguo.binding.FrameContainerBinding;
import com.zenlazo.yixiaoerguo.binding.FragmentMajorUniversityBinding;
import com.zenlazo.yixiaoerguo.binding.MessageClassifiesBinding;
import com.zenlazo.yixiaoerguo.binding.MessageDetailBinding;
import com.zenlazo.yixiaoerguo.databinding.ActivityMessageManagerBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ActivityNationalLineBinding;
import com.zenlazo.yixiaoerguo.binding.NewOrderBinding3;
import com.zenlazo.yixiaoerguo.databinding.ActivityPostgraduageKnowledgeBindingImpl;
import com.zenlazo.yixiaoerguo.binding.NewOrderBinding;
import com.zenlazo.yixiaoerguo.binding.ToolbarListBinding;
import com.zenlazo.yixiaoerguo.binding.ToolbarNavHostBinding;
import com.zenlazo.yixiaoerguo.binding.EmptyLayoutBinding;
import com.zenlazo.yixiaoerguo.binding.ToolbarContainerBinding;
import com.zenlazo.yixiaoerguo.databinding.BodyTaskDataBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragAdmissionsDepartmentBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragAdmissionsInfoBindingImpl;
import com.zenlazo.yixiaoerguo.binding.AdmissionsRegulationBinding;
import com.zenlazo.yixiaoerguo.databinding.FragCollegeHomeBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CollegeHomeBinding;
import com.zenlazo.yixiaoerguo.databinding.FragCollegeRepositoryBindingImpl;
import com.zenlazo.yixiaoerguo.binding.FindCollegeBinding;
import com.zenlazo.yixiaoerguo.binding.CollegeMajorFollowBinding;
import com.zenlazo.yixiaoerguo.databinding.FragKnowledgeTaskBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragMajorHomeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragMajorIntroductionBindingImpl;
import com.zenlazo.yixiaoerguo.binding.RetestScoreLineBinding;
import com.zenlazo.yixiaoerguo.binding.MajorSearchBinding;
import com.zenlazo.yixiaoerguo.binding.PageNavigationBinding;
import com.zenlazo.yixiaoerguo.binding.PageNavigationBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentAiLoadingBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentAiMajorBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentAiReportBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ScoreInputBinding;
import com.zenlazo.yixiaoerguo.binding.RootConstraintBinding;
import com.zenlazo.yixiaoerguo.databinding.FragmentBarTaskReportBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentChatCcBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentCircleTaskReportBindingImpl;
import com.zenlazo.yixiaoerguo.binding.RefreshListBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentCollegeListBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ToggleListBinding;
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseDetailBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseEvaBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseHomeBindingImpl;
import com.zenlazo.yixiaoerguo.binding.BooleanVariableBindingImpl;
import com.zenlazo.yixiaoerguo.binding.LineRecyclerBindingImpl;
import com.zenlazo.yixiaoerguo.binding.HeaderLineBinding;
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseTimetableBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentEmptyBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentHomeTaskReportBindingImpl;
import com.zenlazo.yixiaoerguo.binding.TeacherDetailBinding;
import com.zenlazo.yixiaoerguo.databinding.FragmentKnowledgeListBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CcLiveVideoBindingImpl;
import com.zenlazo.yixiaoerguo.binding.MajorListBinding2;
import com.zenlazo.yixiaoerguo.databinding.FragmentNewAdmissionsInfoBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentPendantBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentRecordRoomBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.FragmentReplayRoomBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ImageListBinding;
import com.zenlazo.yixiaoerguo.databinding.FragmentTeacherEvaBindingImpl;
import com.zenlazo.yixiaoerguo.binding.TeacherListBinding;
import com.zenlazo.yixiaoerguo.binding.FragmentVipServerBindingImpl;
import com.zenlazo.yixiaoerguo.binding.GroupCeilingBinding;
import com.zenlazo.yixiaoerguo.databinding.HeaderAiPurposeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.HeaderAiRecommendBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CashLayoutBinding;
import com.zenlazo.yixiaoerguo.binding.TextOnlyItemBinding;
import com.zenlazo.yixiaoerguo.databinding.HeaderKnowledge3BindingImpl;
import com.zenlazo.yixiaoerguo.binding.SingleTextBinding;
import com.zenlazo.yixiaoerguo.binding.CourseKnowledgeListBinding;
import com.zenlazo.yixiaoerguo.binding.SignUpNumberBinding;
import com.zenlazo.yixiaoerguo.binding.HighEndReportBinding;
import com.zenlazo.yixiaoerguo.binding.HighEndTaskBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemAdditionalbenefitBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemAdjustMajorBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemAdmissionsMajorBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ItemUniversityBinding;
import com.zenlazo.yixiaoerguo.binding.ShareMoneyBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemAnotherPayOrderInfoBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemAssembleBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemChapterLocationBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CouponItemBinding2;
import com.zenlazo.yixiaoerguo.databinding.ItemCourseDetailCouponBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseItemBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseServiceDisplayBinding;
import com.zenlazo.yixiaoerguo.binding.ItemAmountBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemDiscountTagBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseItemBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemExtrasBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemFreeCourseBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemFreeCourseThreeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemFreeCourseTwoBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemGridRvBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemGroupServicePacketBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemHeadPendantBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ItemLearnPlanBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemLogisticsTrackingBindingImpl;
import com.zenlazo.yixiaoerguo.binding.MessageClassifyItemBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemMessageDetailBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemMineTaskBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ItemResearchAreaBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemNewAdmissionsYearBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemNewCatelogBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemNewCatelogTitleBindingImpl;
import com.zenlazo.yixiaoerguo.binding.SimpleViewBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemRecentLiveBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRelevanceClassesBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemReportTaskListTitleBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvAdmissionsDepartmentMajorBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvAdmissionsDepartmentTitleBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvAdmissionsRegulationBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvFindCollegeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvHotCollegeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemRvLabelCourseBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CollegeItemBinding;
import com.zenlazo.yixiaoerguo.binding.RetestScoreLineBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ItemNameTagBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemRvServicePacketBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemSaleGroupBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemShoppingCarBottomPreviewBindingImpl;
import com.zenlazo.yixiaoerguo.binding.VipChildTaskItemBinding;
import com.zenlazo.yixiaoerguo.binding.LoadingProgressBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemTaskListBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemTeacherCourseBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ItemEvaluateBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ItemVipChapterLocationBindingImpl;
import com.zenlazo.yixiaoerguo.binding.TitleArrowItemBinding;
import com.zenlazo.yixiaoerguo.databinding.ItemVipGroupTitleBindingImpl;
import com.zenlazo.yixiaoerguo.binding.VipStageProgressBinding;
import com.zenlazo.yixiaoerguo.binding.ItemHomeworkTaskBinding;
import com.zenlazo.yixiaoerguo.binding.HomeworkTaskItemBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseDetailBinding2;
import com.zenlazo.yixiaoerguo.databinding.NActivityMyCourseDetailBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.PoppupExtras2BindingImpl;
import com.zenlazo.yixiaoerguo.databinding.PoppupExtrasBindingImpl;
import com.zenlazo.yixiaoerguo.binding.AdditionalBenefitBinding;
import com.zenlazo.yixiaoerguo.binding.CouponBinding;
import com.zenlazo.yixiaoerguo.binding.TitleBarItemBinding;
import com.zenlazo.yixiaoerguo.databinding.PopupDiscountBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ShoppingCartFragmentBinding;
import com.zenlazo.yixiaoerguo.databinding.ViewAiNextBtnBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ViewBarChartBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseDetailPriceBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ViewExpandBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ViewExtraTagBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CollegeMajorsHomeBinding;
import com.zenlazo.yixiaoerguo.binding.HotCollegeBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ViewOrderAddressBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CouponItemBinding;
import com.zenlazo.yixiaoerguo.binding.ExpandPriceBinding;
import com.zenlazo.yixiaoerguo.databinding.ViewOrderExpandRuleBindingImpl;
import com.zenlazo.yixiaoerguo.binding.LogisticsBinding;
import com.zenlazo.yixiaoerguo.databinding.ViewOrderPriceBindingImpl;
import com.zenlazo.yixiaoerguo.binding.CourseOrderBinding;
import com.zenlazo.yixiaoerguo.databinding.ViewPromotionBindingImpl;
import com.zenlazo.yixiaoerguo.binding.ToolbarSearchBindingImpl;
import com.zenlazo.yixiaoerguo.databinding.ViewSercicePackageBindingImpl;
import com.zenlazo.yixiaoerguo.binding.LimitCountdownBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout-to-binding mapper for this module. Every table is static and filled once, when the class
 * or its nested class is first used, and is only read after that. For a layout to get a binding it
 * needs four entries: a unique positive constant, a put in the static block, a case in the switch,
 * and a tag string in InnerLayoutIdLookup. Many cases build a class whose name does not follow the
 * layout name, so the switch is the only place that ties a layout to its binding type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because getDataBinder treats 0 as "unknown layout". Selects
   * NavHostToolbarBinding.
   */
  private static final int LAYOUT_ACTIVITYAICOLLEGE = 1;

  /**
   * Selects ActivityCollegeCoverBindingImpl, whose name follows the layout name.
   */
  private static final int LAYOUT_ACTIVITYCOLLEGECOVER = 2;

  /**
   * Selects TitleBarContainerBindingImpl from the binding package, not a class named after
   * activity_college_follow.
   */
  private static final int LAYOUT_ACTIVITYCOLLEGEFOLLOW = 3;

  /**
   * Selects ContainerBindingImpl; a change to that class affects this layout.
   */
  private static final int LAYOUT_ACTIVITYCOLLEGEHOMEPAGE = 4;

  /**
   * Selects CollegeMajorAdjustBinding, which is built directly without an Impl suffix.
   */
  private static final int LAYOUT_ACTIVITYCOLLEGEMAJORADJUST = 5;

  /**
   * Selects FragmentCollegeSearchBinding, even though the layout is an activity layout.
   */
  private static final int LAYOUT_ACTIVITYCOLLEGESEARCH = 6;

  /**
   * Selects HomeBinding for activity_common_video; the class name shares nothing with the layout
   * name.
   */
  private static final int LAYOUT_ACTIVITYCOMMONVIDEO = 7;

  /**
   * Selects ActivityCourseAnswerQuestionScoreBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCOURSEANSWERQUESTIONSCORE = 8;

  /**
   * Selects ActivityCourseParticularBindingImpl. fragment_course_particulars, a different layout,
   * uses BooleanVariableBindingImpl instead.
   */
  private static final int LAYOUT_ACTIVITYCOURSEPARTICULAR = 9;

  /**
   * Selects SearchContainerBinding. frag_find_college uses FindCollegeBinding instead, so the two
   * find-college layouts do not share a type.
   */
  private static final int LAYOUT_ACTIVITYFINDCOLLEGE = 10;

  /**
   * Selects CollegeDisciplinesBinding.
   */
  private static final int LAYOUT_ACTIVITYFINDMAJORS = 11;

  /**
   * Selects ToolbarViewPagerBinding. item_head_pendant and fragment_pendant each use their own
   * Impl classes.
   */
  private static final int LAYOUT_ACTIVITYHEADPENDANT = 12;

  /**
   * Selects ActivityHomeworkTaskBindingImpl. This is not the same as HomeworkTaskItemBindingImpl,
   * which serves item_vip_task.
   */
  private static final int LAYOUT_ACTIVITYHOMEWORKTASK = 13;

  /**
   * Selects ActivityJointSaleBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYJOINTSALE = 14;

  /**
   * Selects TaskPagerBinding. frag_knowledge_task, a different layout, uses
   * FragKnowledgeTaskBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYKNOWLEDGETASK = 15;

  /**
   * Selects PlanCalendarBinding. Of the three learn-plan layouts, this one is the activity;
   * header_learn_plan and item_learn_plan select other classes.
   */
  private static final int LAYOUT_ACTIVITYLEARNPLAN = 16;

  /**
   * Selects MajorListBinding. fragment_major_list uses MajorListBinding2; the two must not be
   * swapped.
   */
  private static final int LAYOUT_ACTIVITYMAJORCOMPARE = 17;

  /**
   * Selects FrameContainerBinding.
   */
  private static final int LAYOUT_ACTIVITYMAJORDETAILS = 18;

  /**
   * Selects FragmentMajorUniversityBinding for an activity layout. item_rv_major_university uses
   * CollegeItemBinding instead.
   */
  private static final int LAYOUT_ACTIVITYMAJORUNIVERSITY = 19;

  /**
   * Selects MessageClassifiesBinding. The item layout with the same stem uses
   * MessageClassifyItemBinding.
   */
  private static final int LAYOUT_ACTIVITYMESSAGECLASSFIES = 20;

  /**
   * Selects MessageDetailBinding. item_message_detail uses ItemMessageDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 21;

  /**
   * Selects ActivityMessageManagerBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEMANAGER = 22;

  /**
   * Selects ActivityNationalLineBinding from the binding package, without an Impl suffix.
   */
  private static final int LAYOUT_ACTIVITYNATIONALLINE = 23;

  /**
   * Selects NewOrderBinding3. activity_recentlylive selects NewOrderBinding, which is a separate
   * class.
   */
  private static final int LAYOUT_ACTIVITYNEWORDER = 24;

  /**
   * Selects ActivityPostgraduageKnowledgeBindingImpl. The spelling matches the layout name and
   * must stay the same in all four tables.
   */
  private static final int LAYOUT_ACTIVITYPOSTGRADUAGEKNOWLEDGE = 25;

  /**
   * Selects NewOrderBinding, despite the layout name. Compare with activity_new_order.
   */
  private static final int LAYOUT_ACTIVITYRECENTLYLIVE = 26;

  /**
   * Selects ToolbarListBinding.
   */
  private static final int LAYOUT_ACTIVITYREDPACK = 27;

  /**
   * Selects ToolbarNavHostBinding. This is distinct from NavHostToolbarBinding, used for
   * activity_ai_college.
   */
  private static final int LAYOUT_ACTIVITYTEACHER = 28;

  /**
   * Selects EmptyLayoutBinding. fragment_empty uses FragmentEmptyBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTEST = 29;

  /**
   * Selects ToolbarContainerBinding. Of the four vip_server layouts, this is the activity;
   * fragment, header and item-title each select their own class.
   */
  private static final int LAYOUT_ACTIVITYVIPSERVER = 30;

  /**
   * Selects BodyTaskDataBindingImpl. Values 1 to 30 are the activity layouts; this value starts
   * the remaining prefixes in alphabetical order.
   */
  private static final int LAYOUT_BODYTASKDATA = 31;

  /**
   * Selects FragAdmissionsDepartmentBindingImpl.
   */
  private static final int LAYOUT_FRAGADMISSIONSDEPARTMENT = 32;

  /**
   * Selects FragAdmissionsInfoBindingImpl. fragment_new_admissions_info uses its own Impl class.
   */
  private static final int LAYOUT_FRAGADMISSIONSINFO = 33;

  /**
   * Selects AdmissionsRegulationBinding. Each row of item_rv_admissions_regulation uses
   * ItemRvAdmissionsRegulationBindingImpl.
   */
  private static final int LAYOUT_FRAGADMISSIONSREGULATION = 34;

  /**
   * Selects FragCollegeHomeBindingImpl.
   */
  private static final int LAYOUT_FRAGCOLLEGEHOME = 35;

  /**
   * Selects CollegeHomeBinding, not FragCollegeHomeBindingImpl, even though the names look closer
   * to frag_college_home.
   */
  private static final int LAYOUT_FRAGCOLLEGEINTRODUCTION = 36;

  /**
   * Selects FragCollegeRepositoryBindingImpl.
   */
  private static final int LAYOUT_FRAGCOLLEGEREPOSITORY = 37;

  /**
   * Selects FindCollegeBinding.
   */
  private static final int LAYOUT_FRAGFINDCOLLEGE = 38;

  /**
   * Selects CollegeMajorFollowBinding.
   */
  private static final int LAYOUT_FRAGFOLLOWCOLLEGEMAJORS = 39;

  /**
   * Selects FragKnowledgeTaskBindingImpl.
   */
  private static final int LAYOUT_FRAGKNOWLEDGETASK = 40;

  /**
   * Selects FragMajorHomeBindingImpl.
   */
  private static final int LAYOUT_FRAGMAJORHOME = 41;

  /**
   * Selects FragMajorIntroductionBindingImpl.
   */
  private static final int LAYOUT_FRAGMAJORINTRODUCTION = 42;

  /**
   * Selects RetestScoreLineBinding. item_rv_retest_score_line uses RetestScoreLineBindingImpl; the
   * two are different types.
   */
  private static final int LAYOUT_FRAGRETESTSCORELINE = 43;

  /**
   * Selects MajorSearchBinding. item_admissions_major uses ItemAdmissionsMajorBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTADMISSIONSMAJOR = 44;

  /**
   * Selects PageNavigationBinding. fragment_ai_level, the next value, selects
   * PageNavigationBindingImpl instead.
   */
  private static final int LAYOUT_FRAGMENTAIAREA = 45;

  /**
   * Selects PageNavigationBindingImpl. Only the Impl suffix separates it from the fragment_ai_area
   * choice.
   */
  private static final int LAYOUT_FRAGMENTAILEVEL = 46;

  /**
   * Selects FragmentAiLoadingBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTAILOADING = 47;

  /**
   * Selects FragmentAiMajorBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTAIMAJOR = 48;

  /**
   * Selects FragmentAiReportBindingImpl. Its list rows use item_ai_report_university and
   * ItemUniversityBinding.
   */
  private static final int LAYOUT_FRAGMENTAIREPORT = 49;

  /**
   * Selects ScoreInputBinding.
   */
  private static final int LAYOUT_FRAGMENTAISCORE = 50;

  /**
   * Selects RootConstraintBinding.
   */
  private static final int LAYOUT_FRAGMENTAMOUNTREPORT = 51;

  /**
   * Selects FragmentBarTaskReportBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTBARTASKREPORT = 52;

  /**
   * Selects FragmentChatCcBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCHATCC = 53;

  /**
   * Selects FragmentCircleTaskReportBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCIRCLETASKREPORT = 54;

  /**
   * Selects RefreshListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOLLEGEHISTORY = 55;

  /**
   * Selects FragmentCollegeListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOLLEGELIST = 56;

  /**
   * Selects ToggleListBinding.
   */
  private static final int LAYOUT_FRAGMENTCOURSECC = 57;

  /**
   * Selects FragmentCourseDetailBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 58;

  /**
   * Selects FragmentCourseEvaBindingImpl. fragment_teacher_eva has its own Impl class.
   */
  private static final int LAYOUT_FRAGMENTCOURSEEVA = 59;

  /**
   * Selects FragmentCourseHomeBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOURSEHOME = 60;

  /**
   * Selects BooleanVariableBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOURSEPARTICULARS = 61;

  /**
   * Selects LineRecyclerBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOURSEPURCHASENOTES = 62;

  /**
   * Selects HeaderLineBinding.
   */
  private static final int LAYOUT_FRAGMENTCOURSESERVER = 63;

  /**
   * Selects FragmentCourseTimetableBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCOURSETIMETABLE = 64;

  /**
   * Selects FragmentEmptyBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTEMPTY = 65;

  /**
   * Selects FragmentHomeTaskReportBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHOMETASKREPORT = 66;

  /**
   * Selects TeacherDetailBinding for fragment_home_vp.
   */
  private static final int LAYOUT_FRAGMENTHOMEVP = 67;

  /**
   * Selects FragmentKnowledgeListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTKNOWLEDGELIST = 68;

  /**
   * Selects CcLiveVideoBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTLIVEROOM = 69;

  /**
   * Selects MajorListBinding2. See activity_major_compare for the other MajorListBinding.
   */
  private static final int LAYOUT_FRAGMENTMAJORLIST = 70;

  /**
   * Selects FragmentNewAdmissionsInfoBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTNEWADMISSIONSINFO = 71;

  /**
   * Selects FragmentPendantBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPENDANT = 72;

  /**
   * Selects FragmentRecordRoomBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTRECORDROOM = 73;

  /**
   * Selects FragmentReplayRoomBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTREPLAYROOM = 74;

  /**
   * Selects ImageListBinding. item_teacher_course uses ItemTeacherCourseBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTEACHERCOURSE = 75;

  /**
   * Selects FragmentTeacherEvaBindingImpl. item_teacher_evas uses ItemEvaluateBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTEACHEREVA = 76;

  /**
   * Selects TeacherListBinding.
   */
  private static final int LAYOUT_FRAGMENTTEACHERINTRO = 77;

  /**
   * Selects FragmentVipServerBindingImpl. That class comes from the binding package, not the
   * databinding package, unlike most Impl classes.
   */
  private static final int LAYOUT_FRAGMENTVIPSERVER = 78;

  /**
   * Selects GroupCeilingBinding.
   */
  private static final int LAYOUT_FRAGMENTVIPSERVERREPORT = 79;

  /**
   * Selects HeaderAiPurposeBindingImpl. This is the first of the header layouts, values 80 to 89.
   */
  private static final int LAYOUT_HEADERAIPURPOSE = 80;

  /**
   * Selects HeaderAiRecommendBindingImpl.
   */
  private static final int LAYOUT_HEADERAIRECOMMEND = 81;

  /**
   * Selects CashLayoutBinding.
   */
  private static final int LAYOUT_HEADERDISCOUNTPOPCASH = 82;

  /**
   * Selects TextOnlyItemBinding. The layout name is spelled "gretting" in both tag tables.
   */
  private static final int LAYOUT_HEADERGRETTING = 83;

  /**
   * Selects HeaderKnowledge3BindingImpl.
   */
  private static final int LAYOUT_HEADERKNOWLEDGE3 = 84;

  /**
   * Selects SingleTextBinding.
   */
  private static final int LAYOUT_HEADERLEARNPLAN = 85;

  /**
   * Selects CourseKnowledgeListBinding.
   */
  private static final int LAYOUT_HEADERMYCOURSEDETAIL = 86;

  /**
   * Selects SignUpNumberBinding.
   */
  private static final int LAYOUT_HEADERNEWADMISSIONSNUMBER = 87;

  /**
   * Selects HighEndReportBinding.
   */
  private static final int LAYOUT_HEADERREPORT = 88;

  /**
   * Selects HighEndTaskBinding.
   */
  private static final int LAYOUT_HEADERVIPSERVER = 89;

  /**
   * Selects ItemAdditionalbenefitBindingImpl. The popup with a similar name uses
   * AdditionalBenefitBinding.
   */
  private static final int LAYOUT_ITEMADDITIONALBENEFIT = 90;

  /**
   * Selects ItemAdjustMajorBindingImpl.
   */
  private static final int LAYOUT_ITEMADJUSTMAJOR = 91;

  /**
   * Selects ItemAdmissionsMajorBindingImpl.
   */
  private static final int LAYOUT_ITEMADMISSIONSMAJOR = 92;

  /**
   * Selects ItemUniversityBinding.
   */
  private static final int LAYOUT_ITEMAIREPORTUNIVERSITY = 93;

  /**
   * Selects ShareMoneyBinding. The order-info variant, the next value, uses its own Impl class.
   */
  private static final int LAYOUT_ITEMANOTHERPAY = 94;

  /**
   * Selects ItemAnotherPayOrderInfoBindingImpl.
   */
  private static final int LAYOUT_ITEMANOTHERPAYORDERINFO = 95;

  /**
   * Selects ItemAssembleBindingImpl.
   */
  private static final int LAYOUT_ITEMASSEMBLE = 96;

  /**
   * Selects ItemChapterLocationBindingImpl. item_vip_chapter_location uses a different Impl class.
   */
  private static final int LAYOUT_ITEMCHAPTERLOCATION = 97;

  /**
   * Selects CouponItemBinding2. view_order_course selects CouponItemBinding; the suffix is what
   * separates them.
   */
  private static final int LAYOUT_ITEMCOUPON3 = 98;

  /**
   * Selects ItemCourseDetailCouponBindingImpl.
   */
  private static final int LAYOUT_ITEMCOURSEDETAILCOUPON = 99;

  /**
   * Selects CourseItemBindingImpl. item_extra_course2 selects CourseItemBinding without the
   * suffix.
   */
  private static final int LAYOUT_ITEMCOURSERELEVANCECLASSES = 100;

  /**
   * Selects CourseServiceDisplayBinding.
   */
  private static final int LAYOUT_ITEMCOURSESERVICE = 101;

  /**
   * Selects ItemAmountBinding.
   */
  private static final int LAYOUT_ITEMDISCOUNTDETAILS = 102;

  /**
   * Selects ItemDiscountTagBindingImpl.
   */
  private static final int LAYOUT_ITEMDISCOUNTTAG = 103;

  /**
   * Selects CourseItemBinding. See item_course_relevance_classes for the Impl-suffixed class.
   */
  private static final int LAYOUT_ITEMEXTRACOURSE2 = 104;

  /**
   * Selects ItemExtrasBindingImpl.
   */
  private static final int LAYOUT_ITEMEXTRAS = 105;

  /**
   * Selects ItemFreeCourseBindingImpl. The "two" and "three" variants each have their own class.
   */
  private static final int LAYOUT_ITEMFREECOURSE = 106;

  /**
   * Selects ItemFreeCourseThreeBindingImpl. Its value sorts before the "two" variant because the
   * names are in alphabetical order.
   */
  private static final int LAYOUT_ITEMFREECOURSETHREE = 107;

  /**
   * Selects ItemFreeCourseTwoBindingImpl.
   */
  private static final int LAYOUT_ITEMFREECOURSETWO = 108;

  /**
   * Selects ItemGridRvBindingImpl.
   */
  private static final int LAYOUT_ITEMGRIDRV = 109;

  /**
   * Selects ItemGroupServicePacketBindingImpl.
   */
  private static final int LAYOUT_ITEMGROUPSERVICEPACKET = 110;

  /**
   * Selects ItemHeadPendantBindingImpl.
   */
  private static final int LAYOUT_ITEMHEADPENDANT = 111;

  /**
   * Selects ItemLearnPlanBinding.
   */
  private static final int LAYOUT_ITEMLEARNPLAN = 112;

  /**
   * Selects ItemLogisticsTrackingBindingImpl. view_order_logistics uses LogisticsBinding instead.
   */
  private static final int LAYOUT_ITEMLOGISTICSTRACKING = 113;

  /**
   * Selects MessageClassifyItemBinding.
   */
  private static final int LAYOUT_ITEMMESSAGECLASSFIES = 114;

  /**
   * Selects ItemMessageDetailBindingImpl.
   */
  private static final int LAYOUT_ITEMMESSAGEDETAIL = 115;

  /**
   * Selects ItemMineTaskBindingImpl.
   */
  private static final int LAYOUT_ITEMMINETASK = 116;

  /**
   * Selects ItemResearchAreaBindingImpl for item_new_admission_major_info; the class name does not
   * follow the layout name.
   */
  private static final int LAYOUT_ITEMNEWADMISSIONMAJORINFO = 117;

  /**
   * Selects ItemNewAdmissionsYearBindingImpl.
   */
  private static final int LAYOUT_ITEMNEWADMISSIONSYEAR = 118;

  /**
   * Selects ItemNewCatelogBindingImpl.
   */
  private static final int LAYOUT_ITEMNEWCATELOG = 119;

  /**
   * Selects ItemNewCatelogTitleBindingImpl.
   */
  private static final int LAYOUT_ITEMNEWCATELOGTITLE = 120;

  /**
   * Selects SimpleViewBinding.
   */
  private static final int LAYOUT_ITEMPARTINGLINE = 121;

  /**
   * Selects ItemRecentLiveBindingImpl.
   */
  private static final int LAYOUT_ITEMRECENTLIVE = 122;

  /**
   * Selects ItemRelevanceClassesBindingImpl. item_course_relevance_classes uses
   * CourseItemBindingImpl.
   */
  private static final int LAYOUT_ITEMRELEVANCECLASSES = 123;

  /**
   * Selects ItemReportTaskListTitleBindingImpl.
   */
  private static final int LAYOUT_ITEMREPORTTASKLISTTITLE = 124;

  /**
   * Selects ItemRvAdmissionsDepartmentMajorBindingImpl.
   */
  private static final int LAYOUT_ITEMRVADMISSIONSDEPARTMENTMAJOR = 125;

  /**
   * Selects ItemRvAdmissionsDepartmentTitleBindingImpl.
   */
  private static final int LAYOUT_ITEMRVADMISSIONSDEPARTMENTTITLE = 126;

  /**
   * Selects ItemRvAdmissionsRegulationBindingImpl.
   */
  private static final int LAYOUT_ITEMRVADMISSIONSREGULATION = 127;

  /**
   * Selects ItemRvFindCollegeBindingImpl.
   */
  private static final int LAYOUT_ITEMRVFINDCOLLEGE = 128;

  /**
   * Selects ItemRvHotCollegeBindingImpl. view_hot_college uses HotCollegeBindingImpl.
   */
  private static final int LAYOUT_ITEMRVHOTCOLLEGE = 129;

  /**
   * Selects ItemRvLabelCourseBindingImpl.
   */
  private static final int LAYOUT_ITEMRVLABELCOURSE = 130;

  /**
   * Selects CollegeItemBinding.
   */
  private static final int LAYOUT_ITEMRVMAJORUNIVERSITY = 131;

  /**
   * Selects RetestScoreLineBindingImpl. Its unsuffixed counterpart belongs to
   * frag_retest_score_line.
   */
  private static final int LAYOUT_ITEMRVRETESTSCORELINE = 132;

  /**
   * Selects ItemNameTagBinding.
   */
  private static final int LAYOUT_ITEMRVSEARCHMAJOR = 133;

  /**
   * Selects ItemRvServicePacketBindingImpl.
   */
  private static final int LAYOUT_ITEMRVSERVICEPACKET = 134;

  /**
   * Selects ItemSaleGroupBindingImpl.
   */
  private static final int LAYOUT_ITEMSALEGROUP = 135;

  /**
   * Selects ItemShoppingCarBottomPreviewBindingImpl.
   */
  private static final int LAYOUT_ITEMSHOPPINGCARBOTTOMPREVIEW = 136;

  /**
   * Selects VipChildTaskItemBinding for item_task.
   */
  private static final int LAYOUT_ITEMTASK = 137;

  /**
   * Selects LoadingProgressBinding for item_task_line.
   */
  private static final int LAYOUT_ITEMTASKLINE = 138;

  /**
   * Selects ItemTaskListBindingImpl.
   */
  private static final int LAYOUT_ITEMTASKLIST = 139;

  /**
   * Selects ItemTeacherCourseBindingImpl.
   */
  private static final int LAYOUT_ITEMTEACHERCOURSE = 140;

  /**
   * Selects ItemEvaluateBindingImpl.
   */
  private static final int LAYOUT_ITEMTEACHEREVAS = 141;

  /**
   * Selects ItemVipChapterLocationBindingImpl.
   */
  private static final int LAYOUT_ITEMVIPCHAPTERLOCATION = 142;

  /**
   * Selects TitleArrowItemBinding.
   */
  private static final int LAYOUT_ITEMVIPDECORATION = 143;

  /**
   * Selects ItemVipGroupTitleBindingImpl.
   */
  private static final int LAYOUT_ITEMVIPGROUPTITLE = 144;

  /**
   * Selects VipStageProgressBinding.
   */
  private static final int LAYOUT_ITEMVIPSERVERTITLE = 145;

  /**
   * Selects HomeworkTaskItemBindingImpl. item_vip_task3, the next value, selects
   * ItemHomeworkTaskBinding, a different class.
   */
  private static final int LAYOUT_ITEMVIPTASK = 146;

  /**
   * Selects ItemHomeworkTaskBinding.
   */
  private static final int LAYOUT_ITEMVIPTASK3 = 147;

  /**
   * Selects CourseDetailBinding2.
   */
  private static final int LAYOUT_LAYOUTCOURSEDETAILTOP = 148;

  /**
   * Selects NActivityMyCourseDetailBindingImpl. This activity layout sorts here, not among values
   * 1 to 30, because its name starts with "n_".
   */
  private static final int LAYOUT_NACTIVITYMYCOURSEDETAIL = 149;

  /**
   * Selects PoppupExtrasBindingImpl. The "poppup" spelling is part of the layout name and its tag.
   */
  private static final int LAYOUT_POPPUPEXTRAS = 150;

  /**
   * Selects PoppupExtras2BindingImpl.
   */
  private static final int LAYOUT_POPPUPEXTRAS2 = 151;

  /**
   * Selects AdditionalBenefitBinding.
   */
  private static final int LAYOUT_POPUPADDITIONALBENEFIT = 152;

  /**
   * Selects CouponBinding.
   */
  private static final int LAYOUT_POPUPCOUPON = 153;

  /**
   * Selects TitleBarItemBinding.
   */
  private static final int LAYOUT_POPUPDEFAULTCHOOSE = 154;

  /**
   * Selects PopupDiscountBindingImpl.
   */
  private static final int LAYOUT_POPUPDISCOUNT = 155;

  /**
   * Selects ShoppingCartFragmentBinding for a popup layout.
   */
  private static final int LAYOUT_POPUPSHOPPINGCART = 156;

  /**
   * Selects ViewAiNextBtnBindingImpl.
   */
  private static final int LAYOUT_VIEWAINEXTBTN = 157;

  /**
   * Selects ViewBarChartBindingImpl.
   */
  private static final int LAYOUT_VIEWBARCHART = 158;

  /**
   * Selects CourseDetailPriceBindingImpl for view_course_detail_title.
   */
  private static final int LAYOUT_VIEWCOURSEDETAILTITLE = 159;

  /**
   * Selects ViewExpandBindingImpl.
   */
  private static final int LAYOUT_VIEWEXPAND = 160;

  /**
   * Selects ViewExtraTagBindingImpl.
   */
  private static final int LAYOUT_VIEWEXTRATAG = 161;

  /**
   * Selects CollegeMajorsHomeBinding.
   */
  private static final int LAYOUT_VIEWHEADERCOLLEGEMAJORHOME = 162;

  /**
   * Selects HotCollegeBindingImpl.
   */
  private static final int LAYOUT_VIEWHOTCOLLEGE = 163;

  /**
   * Selects ViewOrderAddressBindingImpl.
   */
  private static final int LAYOUT_VIEWORDERADDRESS = 164;

  /**
   * Selects CouponItemBinding for view_order_course, not a course-named class.
   */
  private static final int LAYOUT_VIEWORDERCOURSE = 165;

  /**
   * Selects ExpandPriceBinding.
   */
  private static final int LAYOUT_VIEWORDEREXPANDPRICE = 166;

  /**
   * Selects ViewOrderExpandRuleBindingImpl.
   */
  private static final int LAYOUT_VIEWORDEREXPANDRULE = 167;

  /**
   * Selects LogisticsBinding.
   */
  private static final int LAYOUT_VIEWORDERLOGISTICS = 168;

  /**
   * Selects ViewOrderPriceBindingImpl.
   */
  private static final int LAYOUT_VIEWORDERPRICE = 169;

  /**
   * Selects CourseOrderBinding.
   */
  private static final int LAYOUT_VIEWPAYCOURSEDETAIL = 170;

  /**
   * Selects ViewPromotionBindingImpl.
   */
  private static final int LAYOUT_VIEWPROMOTION = 171;

  /**
   * Selects ToolbarSearchBindingImpl.
   */
  private static final int LAYOUT_VIEWSEARCHBARCOLLEGEREPOS = 172;

  /**
   * Selects ViewSercicePackageBindingImpl. The "sercice" spelling matches the layout name.
   */
  private static final int LAYOUT_VIEWSERCICEPACKAGE = 173;

  /**
   * Selects LimitCountdownBinding. 174 is the highest value, and it equals the capacity given to
   * both lookup tables.
   */
  private static final int LAYOUT_VIEWTIMELIMITACTIVITY = 174;

  /**
   * Maps an R.layout id to one of the local constants above. SparseIntArray.get returns 0 for a
   * missing key, which is why no constant uses 0. The 174 is only an initial capacity; adding a
   * layout without raising it still works, because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(174);

  static {
    // Filled once, when the class is loaded, before any method can read the table. Each R.layout
    // id appears once; a second put with the same key would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_college, LAYOUT_ACTIVITYAICOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_cover, LAYOUT_ACTIVITYCOLLEGECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_follow, LAYOUT_ACTIVITYCOLLEGEFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_home_page, LAYOUT_ACTIVITYCOLLEGEHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_major_adjust, LAYOUT_ACTIVITYCOLLEGEMAJORADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_search, LAYOUT_ACTIVITYCOLLEGESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_video, LAYOUT_ACTIVITYCOMMONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_answer_question_score, LAYOUT_ACTIVITYCOURSEANSWERQUESTIONSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_particular, LAYOUT_ACTIVITYCOURSEPARTICULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_college, LAYOUT_ACTIVITYFINDCOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_majors, LAYOUT_ACTIVITYFINDMAJORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_pendant, LAYOUT_ACTIVITYHEADPENDANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_task, LAYOUT_ACTIVITYHOMEWORKTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_joint_sale, LAYOUT_ACTIVITYJOINTSALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_task, LAYOUT_ACTIVITYKNOWLEDGETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_plan, LAYOUT_ACTIVITYLEARNPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_major_compare, LAYOUT_ACTIVITYMAJORCOMPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_major_details, LAYOUT_ACTIVITYMAJORDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_major_university, LAYOUT_ACTIVITYMAJORUNIVERSITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_classfies, LAYOUT_ACTIVITYMESSAGECLASSFIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_manager, LAYOUT_ACTIVITYMESSAGEMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_national_line, LAYOUT_ACTIVITYNATIONALLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order, LAYOUT_ACTIVITYNEWORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_postgraduage_knowledge, LAYOUT_ACTIVITYPOSTGRADUAGEKNOWLEDGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recentlylive, LAYOUT_ACTIVITYRECENTLYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redpack, LAYOUT_ACTIVITYREDPACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher, LAYOUT_ACTIVITYTEACHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_server, LAYOUT_ACTIVITYVIPSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_task_data, LAYOUT_BODYTASKDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_admissions_department, LAYOUT_FRAGADMISSIONSDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_admissions_info, LAYOUT_FRAGADMISSIONSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_admissions_regulation, LAYOUT_FRAGADMISSIONSREGULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_college_home, LAYOUT_FRAGCOLLEGEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_college_introduction, LAYOUT_FRAGCOLLEGEINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_college_repository, LAYOUT_FRAGCOLLEGEREPOSITORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_find_college, LAYOUT_FRAGFINDCOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_follow_college_majors, LAYOUT_FRAGFOLLOWCOLLEGEMAJORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_knowledge_task, LAYOUT_FRAGKNOWLEDGETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_major_home, LAYOUT_FRAGMAJORHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_major_introduction, LAYOUT_FRAGMAJORINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_retest_score_line, LAYOUT_FRAGRETESTSCORELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admissions_major, LAYOUT_FRAGMENTADMISSIONSMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_area, LAYOUT_FRAGMENTAIAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_level, LAYOUT_FRAGMENTAILEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_loading, LAYOUT_FRAGMENTAILOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_major, LAYOUT_FRAGMENTAIMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_report, LAYOUT_FRAGMENTAIREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_score, LAYOUT_FRAGMENTAISCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount_report, LAYOUT_FRAGMENTAMOUNTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bar_task_report, LAYOUT_FRAGMENTBARTASKREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_cc, LAYOUT_FRAGMENTCHATCC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_task_report, LAYOUT_FRAGMENTCIRCLETASKREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college_history, LAYOUT_FRAGMENTCOLLEGEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college_list, LAYOUT_FRAGMENTCOLLEGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_cc, LAYOUT_FRAGMENTCOURSECC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_eva, LAYOUT_FRAGMENTCOURSEEVA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_home, LAYOUT_FRAGMENTCOURSEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_particulars, LAYOUT_FRAGMENTCOURSEPARTICULARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_purchase_notes, LAYOUT_FRAGMENTCOURSEPURCHASENOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_server, LAYOUT_FRAGMENTCOURSESERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_timetable, LAYOUT_FRAGMENTCOURSETIMETABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_task_report, LAYOUT_FRAGMENTHOMETASKREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_vp, LAYOUT_FRAGMENTHOMEVP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge_list, LAYOUT_FRAGMENTKNOWLEDGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_room, LAYOUT_FRAGMENTLIVEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_major_list, LAYOUT_FRAGMENTMAJORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_admissions_info, LAYOUT_FRAGMENTNEWADMISSIONSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pendant, LAYOUT_FRAGMENTPENDANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_room, LAYOUT_FRAGMENTRECORDROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replay_room, LAYOUT_FRAGMENTREPLAYROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_course, LAYOUT_FRAGMENTTEACHERCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_eva, LAYOUT_FRAGMENTTEACHEREVA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_intro, LAYOUT_FRAGMENTTEACHERINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_server, LAYOUT_FRAGMENTVIPSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_server_report, LAYOUT_FRAGMENTVIPSERVERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_ai_purpose, LAYOUT_HEADERAIPURPOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_ai_recommend, LAYOUT_HEADERAIRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_discount_pop_cash, LAYOUT_HEADERDISCOUNTPOPCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_gretting, LAYOUT_HEADERGRETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_knowledge3, LAYOUT_HEADERKNOWLEDGE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_learn_plan, LAYOUT_HEADERLEARNPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_my_course_detail, LAYOUT_HEADERMYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_new_admissions_number, LAYOUT_HEADERNEWADMISSIONSNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_report, LAYOUT_HEADERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_vip_server, LAYOUT_HEADERVIPSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additionalbenefit, LAYOUT_ITEMADDITIONALBENEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adjust_major, LAYOUT_ITEMADJUSTMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admissions_major, LAYOUT_ITEMADMISSIONSMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_report_university, LAYOUT_ITEMAIREPORTUNIVERSITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_another_pay, LAYOUT_ITEMANOTHERPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_another_pay_order_info, LAYOUT_ITEMANOTHERPAYORDERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assemble, LAYOUT_ITEMASSEMBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_location, LAYOUT_ITEMCHAPTERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon3, LAYOUT_ITEMCOUPON3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_coupon, LAYOUT_ITEMCOURSEDETAILCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_relevance_classes, LAYOUT_ITEMCOURSERELEVANCECLASSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_service, LAYOUT_ITEMCOURSESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_details, LAYOUT_ITEMDISCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_tag, LAYOUT_ITEMDISCOUNTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra_course2, LAYOUT_ITEMEXTRACOURSE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extras, LAYOUT_ITEMEXTRAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_course, LAYOUT_ITEMFREECOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_course_three, LAYOUT_ITEMFREECOURSETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_course_two, LAYOUT_ITEMFREECOURSETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_rv, LAYOUT_ITEMGRIDRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_service_packet, LAYOUT_ITEMGROUPSERVICEPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_pendant, LAYOUT_ITEMHEADPENDANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_plan, LAYOUT_ITEMLEARNPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_tracking, LAYOUT_ITEMLOGISTICSTRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_classfies, LAYOUT_ITEMMESSAGECLASSFIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail, LAYOUT_ITEMMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_task, LAYOUT_ITEMMINETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_admission_major_info, LAYOUT_ITEMNEWADMISSIONMAJORINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_admissions_year, LAYOUT_ITEMNEWADMISSIONSYEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_catelog, LAYOUT_ITEMNEWCATELOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_catelog_title, LAYOUT_ITEMNEWCATELOGTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parting_line, LAYOUT_ITEMPARTINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_live, LAYOUT_ITEMRECENTLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relevance_classes, LAYOUT_ITEMRELEVANCECLASSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_task_list_title, LAYOUT_ITEMREPORTTASKLISTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_admissions_department_major, LAYOUT_ITEMRVADMISSIONSDEPARTMENTMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_admissions_department_title, LAYOUT_ITEMRVADMISSIONSDEPARTMENTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_admissions_regulation, LAYOUT_ITEMRVADMISSIONSREGULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_find_college, LAYOUT_ITEMRVFINDCOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_hot_college, LAYOUT_ITEMRVHOTCOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_label_course, LAYOUT_ITEMRVLABELCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_major_university, LAYOUT_ITEMRVMAJORUNIVERSITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_retest_score_line, LAYOUT_ITEMRVRETESTSCORELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_search_major, LAYOUT_ITEMRVSEARCHMAJOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_service_packet, LAYOUT_ITEMRVSERVICEPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_group, LAYOUT_ITEMSALEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_car_bottom_preview, LAYOUT_ITEMSHOPPINGCARBOTTOMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_line, LAYOUT_ITEMTASKLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_list, LAYOUT_ITEMTASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_course, LAYOUT_ITEMTEACHERCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_evas, LAYOUT_ITEMTEACHEREVAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_chapter_location, LAYOUT_ITEMVIPCHAPTERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_decoration, LAYOUT_ITEMVIPDECORATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_group_title, LAYOUT_ITEMVIPGROUPTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_server_title, LAYOUT_ITEMVIPSERVERTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_task, LAYOUT_ITEMVIPTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_task3, LAYOUT_ITEMVIPTASK3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_detail_top, LAYOUT_LAYOUTCOURSEDETAILTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_my_course_detail, LAYOUT_NACTIVITYMYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poppup_extras, LAYOUT_POPPUPEXTRAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poppup_extras2, LAYOUT_POPPUPEXTRAS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_additionalbenefit, LAYOUT_POPUPADDITIONALBENEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_coupon, LAYOUT_POPUPCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_default_choose, LAYOUT_POPUPDEFAULTCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_discount, LAYOUT_POPUPDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_shopping_cart, LAYOUT_POPUPSHOPPINGCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_next_btn, LAYOUT_VIEWAINEXTBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bar_chart, LAYOUT_VIEWBARCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_detail_title, LAYOUT_VIEWCOURSEDETAILTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expand, LAYOUT_VIEWEXPAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extra_tag, LAYOUT_VIEWEXTRATAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_college_major_home, LAYOUT_VIEWHEADERCOLLEGEMAJORHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hot_college, LAYOUT_VIEWHOTCOLLEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_address, LAYOUT_VIEWORDERADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_course, LAYOUT_VIEWORDERCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_expand_price, LAYOUT_VIEWORDEREXPANDPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_expand_rule, LAYOUT_VIEWORDEREXPANDRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_logistics, LAYOUT_VIEWORDERLOGISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_price, LAYOUT_VIEWORDERPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_course_detail, LAYOUT_VIEWPAYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promotion, LAYOUT_VIEWPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar_college_repos, LAYOUT_VIEWSEARCHBARCOLLEGEREPOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sercice_package, LAYOUT_VIEWSERCICEPACKAGE);
        // The last put. The order of puts does not matter for lookup, but keeping it alphabetical
        // matches the constants and makes gaps easy to spot.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_limit_activity, LAYOUT_VIEWTIMELIMITACTIVITY);
  }

  /**
   * Lists the other mappers to consult for layouts this one does not know. This list has a single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper from androidx data binding, so layouts owned by that library
    // resolve through it and not through this class. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Returns null when layoutId is not in this
   * module's table, so that another mapper can handle it. It throws when the layout is known but
   * the root tag is missing or different. For example, R.layout.activity_test maps to 29; a root
   * tagged "layout/activity_test_0" yields an EmptyLayoutBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, because SparseIntArray.get has a default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for > 0 instead of != 0 also keeps a negative value away from the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a foreign layout without a tag never throws
      // here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this is a hard
      // failure, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and either constructs or throws, so no
      // case falls through to the next. A value outside 1 to 174 matches no case and ends at the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAICOLLEGE: {
          if ("layout/activity_ai_college_0".equals(tag)) {
            return new NavHostToolbarBinding(bindingComponent, view);
          }
          // Thrown when the tag is present but not the expected string, for example
          // "layout/activity_ai_college_1". The message includes the tag received.
          throw new IllegalArgumentException("The tag for activity_ai_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGECOVER: {
          if ("layout/activity_college_cover_0".equals(tag)) {
            return new ActivityCollegeCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGEFOLLOW: {
          if ("layout/activity_college_follow_0".equals(tag)) {
            // Returned as the generic ViewDataBinding; callers must cast to
            // TitleBarContainerBindingImpl, or a supertype of it, to reach its fields.
            return new TitleBarContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGEHOMEPAGE: {
          if ("layout/activity_college_home_page_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGEMAJORADJUST: {
          if ("layout/activity_college_major_adjust_0".equals(tag)) {
            return new CollegeMajorAdjustBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_major_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGESEARCH: {
          if ("layout/activity_college_search_0".equals(tag)) {
            return new FragmentCollegeSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONVIDEO: {
          if ("layout/activity_common_video_0".equals(tag)) {
            // This layout gets a HomeBinding. A caller that casts to a type named after
            // activity_common_video would fail, because no such class is built here.
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEANSWERQUESTIONSCORE: {
          if ("layout/activity_course_answer_question_score_0".equals(tag)) {
            return new ActivityCourseAnswerQuestionScoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_answer_question_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPARTICULAR: {
          if ("layout/activity_course_particular_0".equals(tag)) {
            return new ActivityCourseParticularBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_particular is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDCOLLEGE: {
          if ("layout/activity_find_college_0".equals(tag)) {
            return new SearchContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDMAJORS: {
          if ("layout/activity_find_majors_0".equals(tag)) {
            return new CollegeDisciplinesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_majors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADPENDANT: {
          if ("layout/activity_head_pendant_0".equals(tag)) {
            return new ToolbarViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_pendant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKTASK: {
          if ("layout/activity_homework_task_0".equals(tag)) {
            return new ActivityHomeworkTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINTSALE: {
          if ("layout/activity_joint_sale_0".equals(tag)) {
            return new ActivityJointSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_joint_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGETASK: {
          if ("layout/activity_knowledge_task_0".equals(tag)) {
            return new TaskPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNPLAN: {
          if ("layout/activity_learn_plan_0".equals(tag)) {
            return new PlanCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAJORCOMPARE: {
          if ("layout/activity_major_compare_0".equals(tag)) {
            return new MajorListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_major_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAJORDETAILS: {
          if ("layout/activity_major_details_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_major_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAJORUNIVERSITY: {
          if ("layout/activity_major_university_0".equals(tag)) {
            return new FragmentMajorUniversityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_major_university is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECLASSFIES: {
          if ("layout/activity_message_classfies_0".equals(tag)) {
            return new MessageClassifiesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_classfies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new MessageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        // The tag string, the layout name in the message, and the key in InnerLayoutIdLookup must
        // all spell the layout the same way, here "activity_message_manager".
        case  LAYOUT_ACTIVITYMESSAGEMANAGER: {
          if ("layout/activity_message_manager_0".equals(tag)) {
            return new ActivityMessageManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIONALLINE: {
          if ("layout/activity_national_line_0".equals(tag)) {
            return new ActivityNationalLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_national_line is invalid. Received: " + tag);
        }
        // Built with NewOrderBinding3. The case for activity_recentlylive builds NewOrderBinding,
        // so changing one class does not affect the other.
        case  LAYOUT_ACTIVITYNEWORDER: {
          if ("layout/activity_new_order_0".equals(tag)) {
            return new NewOrderBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTGRADUAGEKNOWLEDGE: {
          if ("layout/activity_postgraduage_knowledge_0".equals(tag)) {
            return new ActivityPostgraduageKnowledgeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_postgraduage_knowledge is invalid. Received: " + tag);
        }
        // Here the recently-live layout gets NewOrderBinding; see the activity_new_order case for
        // the "3" class.
        case  LAYOUT_ACTIVITYRECENTLYLIVE: {
          if ("layout/activity_recentlylive_0".equals(tag)) {
            return new NewOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recentlylive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACK: {
          if ("layout/activity_redpack_0".equals(tag)) {
            return new ToolbarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHER: {
          if ("layout/activity_teacher_0".equals(tag)) {
            return new ToolbarNavHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher is invalid. Received: " + tag);
        }
        // With tag "layout/activity_test_0" this returns EmptyLayoutBinding; any other non-null
        // tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new EmptyLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSERVER: {
          if ("layout/activity_vip_server_0".equals(tag)) {
            return new ToolbarContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_server is invalid. Received: " + tag);
        }
        case  LAYOUT_BODYTASKDATA: {
          if ("layout/body_task_data_0".equals(tag)) {
            return new BodyTaskDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for body_task_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGADMISSIONSDEPARTMENT: {
          if ("layout/frag_admissions_department_0".equals(tag)) {
            return new FragAdmissionsDepartmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_admissions_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGADMISSIONSINFO: {
          if ("layout/frag_admissions_info_0".equals(tag)) {
            return new FragAdmissionsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_admissions_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGADMISSIONSREGULATION: {
          if ("layout/frag_admissions_regulation_0".equals(tag)) {
            return new AdmissionsRegulationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_admissions_regulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOLLEGEHOME: {
          if ("layout/frag_college_home_0".equals(tag)) {
            return new FragCollegeHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_college_home is invalid. Received: " + tag);
        }
        // This case builds CollegeHomeBinding, while the frag_college_home case just above builds
        // FragCollegeHomeBindingImpl. The two names are easy to confuse.
        case  LAYOUT_FRAGCOLLEGEINTRODUCTION: {
          if ("layout/frag_college_introduction_0".equals(tag)) {
            return new CollegeHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_college_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOLLEGEREPOSITORY: {
          if ("layout/frag_college_repository_0".equals(tag)) {
            return new FragCollegeRepositoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_college_repository is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFINDCOLLEGE: {
          if ("layout/frag_find_college_0".equals(tag)) {
            return new FindCollegeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_find_college is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFOLLOWCOLLEGEMAJORS: {
          if ("layout/frag_follow_college_majors_0".equals(tag)) {
            return new CollegeMajorFollowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_follow_college_majors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGKNOWLEDGETASK: {
          if ("layout/frag_knowledge_task_0".equals(tag)) {
            return new FragKnowledgeTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_knowledge_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMAJORHOME: {
          if ("layout/frag_major_home_0".equals(tag)) {
            return new FragMajorHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_major_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMAJORINTRODUCTION: {
          if ("layout/frag_major_introduction_0".equals(tag)) {
            return new FragMajorIntroductionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_major_introduction is invalid. Received: " + tag);
        }
        // The unsuffixed RetestScoreLineBinding belongs to this layout; the Impl version is built
        // for item_rv_retest_score_line.
        case  LAYOUT_FRAGRETESTSCORELINE: {
          if ("layout/frag_retest_score_line_0".equals(tag)) {
            return new RetestScoreLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_retest_score_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMISSIONSMAJOR: {
          if ("layout/fragment_admissions_major_0".equals(tag)) {
            return new MajorSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admissions_major is invalid. Received: " + tag);
        }
        // Builds PageNavigationBinding. The fragment_ai_level case next builds
        // PageNavigationBindingImpl, so the two AI pages use different types.
        case  LAYOUT_FRAGMENTAIAREA: {
          if ("layout/fragment_ai_area_0".equals(tag)) {
            return new PageNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_area is invalid. Received: " + tag);
        }
        // Only the Impl suffix separates this class from the one in the previous case.
        case  LAYOUT_FRAGMENTAILEVEL: {
          if ("layout/fragment_ai_level_0".equals(tag)) {
            return new PageNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAILOADING: {
          if ("layout/fragment_ai_loading_0".equals(tag)) {
            return new FragmentAiLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIMAJOR: {
          if ("layout/fragment_ai_major_0".equals(tag)) {
            return new FragmentAiMajorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_major is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIREPORT: {
          if ("layout/fragment_ai_report_0".equals(tag)) {
            return new FragmentAiReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_report is invalid. Received: " + tag);
        }
        // The tag must be exactly "layout/fragment_ai_score_0"; a matching prefix alone is not
        // enough, because equals compares the whole string.
        case  LAYOUT_FRAGMENTAISCORE: {
          if ("layout/fragment_ai_score_0".equals(tag)) {
            return new ScoreInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMOUNTREPORT: {
          if ("layout/fragment_amount_report_0".equals(tag)) {
            return new RootConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amount_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARTASKREPORT: {
          if ("layout/fragment_bar_task_report_0".equals(tag)) {
            return new FragmentBarTaskReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bar_task_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCC: {
          if ("layout/fragment_chat_cc_0".equals(tag)) {
            return new FragmentChatCcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLETASKREPORT: {
          if ("layout/fragment_circle_task_report_0".equals(tag)) {
            return new FragmentCircleTaskReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_task_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLEGEHISTORY: {
          if ("layout/fragment_college_history_0".equals(tag)) {
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLEGELIST: {
          if ("layout/fragment_college_list_0".equals(tag)) {
            return new FragmentCollegeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECC: {
          if ("layout/fragment_course_cc_0".equals(tag)) {
            return new ToggleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAIL: {
          if ("layout/fragment_course_detail_0".equals(tag)) {
            return new FragmentCourseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEEVA: {
          if ("layout/fragment_course_eva_0".equals(tag)) {
            return new FragmentCourseEvaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_eva is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEHOME: {
          if ("layout/fragment_course_home_0".equals(tag)) {
            return new FragmentCourseHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_home is invalid. Received: " + tag);
        }
        // A layout whose name mentions course particulars gets BooleanVariableBindingImpl here.
        case  LAYOUT_FRAGMENTCOURSEPARTICULARS: {
          if ("layout/fragment_course_particulars_0".equals(tag)) {
            return new BooleanVariableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_particulars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEPURCHASENOTES: {
          if ("layout/fragment_course_purchase_notes_0".equals(tag)) {
            return new LineRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_purchase_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSESERVER: {
          if ("layout/fragment_course_server_0".equals(tag)) {
            return new HeaderLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSETIMETABLE: {
          if ("layout/fragment_course_timetable_0".equals(tag)) {
            return new FragmentCourseTimetableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETASKREPORT: {
          if ("layout/fragment_home_task_report_0".equals(tag)) {
            return new FragmentHomeTaskReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_task_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVP: {
          if ("layout/fragment_home_vp_0".equals(tag)) {
            return new TeacherDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGELIST: {
          if ("layout/fragment_knowledge_list_0".equals(tag)) {
            return new FragmentKnowledgeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_list is invalid. Received: " + tag);
        }
        // Builds CcLiveVideoBindingImpl, a class from the binding package, for the live-room
        // fragment.
        case  LAYOUT_FRAGMENTLIVEROOM: {
          if ("layout/fragment_live_room_0".equals(tag)) {
            return new CcLiveVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_room is invalid. Received: " + tag);
        }
        // MajorListBinding2 is built here; MajorListBinding is built for activity_major_compare.
        case  LAYOUT_FRAGMENTMAJORLIST: {
          if ("layout/fragment_major_list_0".equals(tag)) {
            return new MajorListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_major_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWADMISSIONSINFO: {
          if ("layout/fragment_new_admissions_info_0".equals(tag)) {
            return new FragmentNewAdmissionsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_admissions_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDANT: {
          if ("layout/fragment_pendant_0".equals(tag)) {
            return new FragmentPendantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pendant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDROOM: {
          if ("layout/fragment_record_room_0".equals(tag)) {
            return new FragmentRecordRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLAYROOM: {
          if ("layout/fragment_replay_room_0".equals(tag)) {
            return new FragmentReplayRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replay_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERCOURSE: {
          if ("layout/fragment_teacher_course_0".equals(tag)) {
            return new ImageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHEREVA: {
          if ("layout/fragment_teacher_eva_0".equals(tag)) {
            return new FragmentTeacherEvaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_eva is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERINTRO: {
          if ("layout/fragment_teacher_intro_0".equals(tag)) {
            return new TeacherListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_intro is invalid. Received: " + tag);
        }
        // FragmentVipServerBindingImpl is imported from the binding package, not the databinding
        // package, even though its name follows the layout name like the databinding Impl classes.
        case  LAYOUT_FRAGMENTVIPSERVER: {
          if ("layout/fragment_vip_server_0".equals(tag)) {
            return new FragmentVipServerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPSERVERREPORT: {
          if ("layout/fragment_vip_server_report_0".equals(tag)) {
            return new GroupCeilingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_server_report is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERAIPURPOSE: {
          if ("layout/header_ai_purpose_0".equals(tag)) {
            return new HeaderAiPurposeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_ai_purpose is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERAIRECOMMEND: {
          if ("layout/header_ai_recommend_0".equals(tag)) {
            return new HeaderAiRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_ai_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDISCOUNTPOPCASH: {
          if ("layout/header_discount_pop_cash_0".equals(tag)) {
            return new CashLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_discount_pop_cash is invalid. Received: " + tag);
        }
        // The greeting header is bound through TextOnlyItemBinding.
        case  LAYOUT_HEADERGRETTING: {
          if ("layout/header_gretting_0".equals(tag)) {
            return new TextOnlyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_gretting is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERKNOWLEDGE3: {
          if ("layout/header_knowledge3_0".equals(tag)) {
            return new HeaderKnowledge3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_knowledge3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLEARNPLAN: {
          if ("layout/header_learn_plan_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_learn_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERMYCOURSEDETAIL: {
          if ("layout/header_my_course_detail_0".equals(tag)) {
            return new CourseKnowledgeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_my_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNEWADMISSIONSNUMBER: {
          if ("layout/header_new_admissions_number_0".equals(tag)) {
            return new SignUpNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_new_admissions_number is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERREPORT: {
          if ("layout/header_report_0".equals(tag)) {
            return new HighEndReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_report is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIPSERVER: {
          if ("layout/header_vip_server_0".equals(tag)) {
            return new HighEndTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_vip_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDITIONALBENEFIT: {
          if ("layout/item_additionalbenefit_0".equals(tag)) {
            return new ItemAdditionalbenefitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_additionalbenefit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADJUSTMAJOR: {
          if ("layout/item_adjust_major_0".equals(tag)) {
            return new ItemAdjustMajorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_adjust_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMISSIONSMAJOR: {
          if ("layout/item_admissions_major_0".equals(tag)) {
            return new ItemAdmissionsMajorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_admissions_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIREPORTUNIVERSITY: {
          if ("layout/item_ai_report_university_0".equals(tag)) {
            return new ItemUniversityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_report_university is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANOTHERPAY: {
          if ("layout/item_another_pay_0".equals(tag)) {
            return new ShareMoneyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_another_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANOTHERPAYORDERINFO: {
          if ("layout/item_another_pay_order_info_0".equals(tag)) {
            return new ItemAnotherPayOrderInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_another_pay_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSEMBLE: {
          if ("layout/item_assemble_0".equals(tag)) {
            return new ItemAssembleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assemble is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERLOCATION: {
          if ("layout/item_chapter_location_0".equals(tag)) {
            return new ItemChapterLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_location is invalid. Received: " + tag);
        }
        // CouponItemBinding2 is built here; view_order_course builds CouponItemBinding.
        case  LAYOUT_ITEMCOUPON3: {
          if ("layout/item_coupon3_0".equals(tag)) {
            return new CouponItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILCOUPON: {
          if ("layout/item_course_detail_coupon_0".equals(tag)) {
            return new ItemCourseDetailCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_coupon is invalid. Received: " + tag);
        }
        // Builds CourseItemBindingImpl. item_extra_course2 builds CourseItemBinding, without the
        // suffix.
        case  LAYOUT_ITEMCOURSERELEVANCECLASSES: {
          if ("layout/item_course_relevance_classes_0".equals(tag)) {
            return new CourseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_relevance_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESERVICE: {
          if ("layout/item_course_service_0".equals(tag)) {
            return new CourseServiceDisplayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTDETAILS: {
          if ("layout/item_discount_details_0".equals(tag)) {
            return new ItemAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTTAG: {
          if ("layout/item_discount_tag_0".equals(tag)) {
            return new ItemDiscountTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_tag is invalid. Received: " + tag);
        }
        // The unsuffixed CourseItemBinding; see item_course_relevance_classes for the Impl class.
        case  LAYOUT_ITEMEXTRACOURSE2: {
          if ("layout/item_extra_course2_0".equals(tag)) {
            return new CourseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_course2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRAS: {
          if ("layout/item_extras_0".equals(tag)) {
            return new ItemExtrasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSE: {
          if ("layout/item_free_course_0".equals(tag)) {
            return new ItemFreeCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSETHREE: {
          if ("layout/item_free_course_three_0".equals(tag)) {
            return new ItemFreeCourseThreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSETWO: {
          if ("layout/item_free_course_two_0".equals(tag)) {
            return new ItemFreeCourseTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDRV: {
          if ("layout/item_grid_rv_0".equals(tag)) {
            return new ItemGridRvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSERVICEPACKET: {
          if ("layout/item_group_service_packet_0".equals(tag)) {
            return new ItemGroupServicePacketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_group_service_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADPENDANT: {
          if ("layout/item_head_pendant_0".equals(tag)) {
            return new ItemHeadPendantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_head_pendant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNPLAN: {
          if ("layout/item_learn_plan_0".equals(tag)) {
            return new ItemLearnPlanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICSTRACKING: {
          if ("layout/item_logistics_tracking_0".equals(tag)) {
            return new ItemLogisticsTrackingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECLASSFIES: {
          if ("layout/item_message_classfies_0".equals(tag)) {
            return new MessageClassifyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_classfies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEDETAIL: {
          if ("layout/item_message_detail_0".equals(tag)) {
            return new ItemMessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINETASK: {
          if ("layout/item_mine_task_0".equals(tag)) {
            return new ItemMineTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_task is invalid. Received: " + tag);
        }
        // Builds ItemResearchAreaBindingImpl for the new-admission major-info row.
        case  LAYOUT_ITEMNEWADMISSIONMAJORINFO: {
          if ("layout/item_new_admission_major_info_0".equals(tag)) {
            return new ItemResearchAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_admission_major_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWADMISSIONSYEAR: {
          if ("layout/item_new_admissions_year_0".equals(tag)) {
            return new ItemNewAdmissionsYearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_admissions_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCATELOG: {
          if ("layout/item_new_catelog_0".equals(tag)) {
            return new ItemNewCatelogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_catelog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCATELOGTITLE: {
          if ("layout/item_new_catelog_title_0".equals(tag)) {
            return new ItemNewCatelogTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_catelog_title is invalid. Received: " + tag);
        }
        // The parting-line item gets SimpleViewBinding.
        case  LAYOUT_ITEMPARTINGLINE: {
          if ("layout/item_parting_line_0".equals(tag)) {
            return new SimpleViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_parting_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLIVE: {
          if ("layout/item_recent_live_0".equals(tag)) {
            return new ItemRecentLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELEVANCECLASSES: {
          if ("layout/item_relevance_classes_0".equals(tag)) {
            return new ItemRelevanceClassesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_relevance_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTTASKLISTTITLE: {
          if ("layout/item_report_task_list_title_0".equals(tag)) {
            return new ItemReportTaskListTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_report_task_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVADMISSIONSDEPARTMENTMAJOR: {
          if ("layout/item_rv_admissions_department_major_0".equals(tag)) {
            return new ItemRvAdmissionsDepartmentMajorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_admissions_department_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVADMISSIONSDEPARTMENTTITLE: {
          if ("layout/item_rv_admissions_department_title_0".equals(tag)) {
            return new ItemRvAdmissionsDepartmentTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_admissions_department_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVADMISSIONSREGULATION: {
          if ("layout/item_rv_admissions_regulation_0".equals(tag)) {
            return new ItemRvAdmissionsRegulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_admissions_regulation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVFINDCOLLEGE: {
          if ("layout/item_rv_find_college_0".equals(tag)) {
            return new ItemRvFindCollegeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_find_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHOTCOLLEGE: {
          if ("layout/item_rv_hot_college_0".equals(tag)) {
            return new ItemRvHotCollegeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_hot_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVLABELCOURSE: {
          if ("layout/item_rv_label_course_0".equals(tag)) {
            return new ItemRvLabelCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_label_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVMAJORUNIVERSITY: {
          if ("layout/item_rv_major_university_0".equals(tag)) {
            return new CollegeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_major_university is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVRETESTSCORELINE: {
          if ("layout/item_rv_retest_score_line_0".equals(tag)) {
            return new RetestScoreLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_retest_score_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVSEARCHMAJOR: {
          if ("layout/item_rv_search_major_0".equals(tag)) {
            return new ItemNameTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_search_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVSERVICEPACKET: {
          if ("layout/item_rv_service_packet_0".equals(tag)) {
            return new ItemRvServicePacketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_service_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALEGROUP: {
          if ("layout/item_sale_group_0".equals(tag)) {
            return new ItemSaleGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCARBOTTOMPREVIEW: {
          if ("layout/item_shopping_car_bottom_preview_0".equals(tag)) {
            return new ItemShoppingCarBottomPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_car_bottom_preview is invalid. Received: " + tag);
        }
        // item_task builds VipChildTaskItemBinding, and item_task_line, the next case, builds
        // LoadingProgressBinding.
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new VipChildTaskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLINE: {
          if ("layout/item_task_line_0".equals(tag)) {
            return new LoadingProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLIST: {
          if ("layout/item_task_list_0".equals(tag)) {
            return new ItemTaskListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHERCOURSE: {
          if ("layout/item_teacher_course_0".equals(tag)) {
            return new ItemTeacherCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHEREVAS: {
          if ("layout/item_teacher_evas_0".equals(tag)) {
            return new ItemEvaluateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_evas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPCHAPTERLOCATION: {
          if ("layout/item_vip_chapter_location_0".equals(tag)) {
            return new ItemVipChapterLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_chapter_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPDECORATION: {
          if ("layout/item_vip_decoration_0".equals(tag)) {
            return new TitleArrowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGROUPTITLE: {
          if ("layout/item_vip_group_title_0".equals(tag)) {
            return new ItemVipGroupTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSERVERTITLE: {
          if ("layout/item_vip_server_title_0".equals(tag)) {
            return new VipStageProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_server_title is invalid. Received: " + tag);
        }
        // item_vip_task builds HomeworkTaskItemBindingImpl. item_vip_task3 builds
        // ItemHomeworkTaskBinding, and activity_homework_task builds
        // ActivityHomeworkTaskBindingImpl; these are three separate types.
        case  LAYOUT_ITEMVIPTASK: {
          if ("layout/item_vip_task_0".equals(tag)) {
            return new HomeworkTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_task is invalid. Received: " + tag);
        }
        // The "3" variant of the vip task row; see the case above for the other one.
        case  LAYOUT_ITEMVIPTASK3: {
          if ("layout/item_vip_task3_0".equals(tag)) {
            return new ItemHomeworkTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_task3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSEDETAILTOP: {
          if ("layout/layout_course_detail_top_0".equals(tag)) {
            return new CourseDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_detail_top is invalid. Received: " + tag);
        }
        case  LAYOUT_NACTIVITYMYCOURSEDETAIL: {
          if ("layout/n_activity_my_course_detail_0".equals(tag)) {
            return new NActivityMyCourseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for n_activity_my_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPUPEXTRAS: {
          if ("layout/poppup_extras_0".equals(tag)) {
            return new PoppupExtrasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poppup_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPUPEXTRAS2: {
          if ("layout/poppup_extras2_0".equals(tag)) {
            return new PoppupExtras2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poppup_extras2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADDITIONALBENEFIT: {
          if ("layout/popup_additionalbenefit_0".equals(tag)) {
            return new AdditionalBenefitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_additionalbenefit is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOUPON: {
          if ("layout/popup_coupon_0".equals(tag)) {
            return new CouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEFAULTCHOOSE: {
          if ("layout/popup_default_choose_0".equals(tag)) {
            return new TitleBarItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_default_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDISCOUNT: {
          if ("layout/popup_discount_0".equals(tag)) {
            return new PopupDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHOPPINGCART: {
          if ("layout/popup_shopping_cart_0".equals(tag)) {
            return new ShoppingCartFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAINEXTBTN: {
          if ("layout/view_ai_next_btn_0".equals(tag)) {
            return new ViewAiNextBtnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ai_next_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBARCHART: {
          if ("layout/view_bar_chart_0".equals(tag)) {
            return new ViewBarChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bar_chart is invalid. Received: " + tag);
        }
        // view_course_detail_title builds CourseDetailPriceBindingImpl.
        case  LAYOUT_VIEWCOURSEDETAILTITLE: {
          if ("layout/view_course_detail_title_0".equals(tag)) {
            return new CourseDetailPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_course_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPAND: {
          if ("layout/view_expand_0".equals(tag)) {
            return new ViewExpandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXTRATAG: {
          if ("layout/view_extra_tag_0".equals(tag)) {
            return new ViewExtraTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_extra_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERCOLLEGEMAJORHOME: {
          if ("layout/view_header_college_major_home_0".equals(tag)) {
            return new CollegeMajorsHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_college_major_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOTCOLLEGE: {
          if ("layout/view_hot_college_0".equals(tag)) {
            return new HotCollegeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_hot_college is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERADDRESS: {
          if ("layout/view_order_address_0".equals(tag)) {
            return new ViewOrderAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_address is invalid. Received: " + tag);
        }
        // view_order_course builds CouponItemBinding, not CouponItemBinding2, which belongs to
        // item_coupon3.
        case  LAYOUT_VIEWORDERCOURSE: {
          if ("layout/view_order_course_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_course is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDEREXPANDPRICE: {
          if ("layout/view_order_expand_price_0".equals(tag)) {
            return new ExpandPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_expand_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDEREXPANDRULE: {
          if ("layout/view_order_expand_rule_0".equals(tag)) {
            return new ViewOrderExpandRuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_expand_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERLOGISTICS: {
          if ("layout/view_order_logistics_0".equals(tag)) {
            return new LogisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPRICE: {
          if ("layout/view_order_price_0".equals(tag)) {
            return new ViewOrderPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYCOURSEDETAIL: {
          if ("layout/view_pay_course_detail_0".equals(tag)) {
            return new CourseOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pay_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROMOTION: {
          if ("layout/view_promotion_0".equals(tag)) {
            return new ViewPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHBARCOLLEGEREPOS: {
          if ("layout/view_search_bar_college_repos_0".equals(tag)) {
            return new ToolbarSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar_college_repos is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSERCICEPACKAGE: {
          if ("layout/view_sercice_package_0".equals(tag)) {
            return new ViewSercicePackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sercice_package is invalid. Received: " + tag);
        }
        // The last case. Adding a layout needs a new case like this, together with a constant, a
        // put in the static block, and a key in InnerLayoutIdLookup.
        case  LAYOUT_VIEWTIMELIMITACTIVITY: {
          if ("layout/view_time_limit_activity_0".equals(tag)) {
            return new LimitCountdownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_time_limit_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout has
    // already either returned a binding or thrown.
    return null;
  }

  /**
   * The overload for layouts with more than one root view. For each of the 174 known layouts,
   * after the tag check, the result is still null, because there are no cases here. Only the first
   * view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any table is read, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a known layout leads to the tag check; for others, views[0] is never read.
    if(localizedLayoutId > 0) {
      // A null element at views[0] would fail at getTag with a NullPointerException; only the
      // array itself is checked for null above.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first root throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout, and for a known layout whose first view has a tag.
    return null;
  }

  /**
   * The inverse of the tag checks in getDataBinder: turns a tag string such as
   * "layout/fragment_empty_0" into R.layout.fragment_empty. It returns 0 for a null or unlisted
   * tag, the same "not found" value used by the internal layout table.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so the early return is not needed to avoid a crash. It keeps null
    // tags mapping to 0 without a table lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that nested class on first use, so its 174 puts run
    // on the first call, not at startup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is auto-unboxed only when it is non-null; an unlisted tag such as
    // "layout/fragment_empty_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; for example, 75 gives "viewModel" and 0 gives
   * "_all". Ids outside 0 to 76 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys loads that nested class and fills its table on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned without a null check; callers must handle null for an unknown id.
    return tmpVal;
  }

  /**
   * Holds the variable-id-to-name table in a nested class, so it is filled only when
   * convertBrIdToString first needs it. Ids run from 0 to 76 with no gaps, and the names are in
   * alphabetical order after "_all".
   */
  private static class InnerBrLookup {
    /**
     * Capacity 77 equals the number of puts below, ids 0 through 76.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      // Id 0 is reserved for "_all". The other names are listed alphabetically from id 1.
      sKeys.put(0, "_all");
      // "adapter" is the first real variable name. Any variable added later must keep its id here
      // in step with the id used elsewhere in the module.
      sKeys.put(1, "adapter");
      sKeys.put(2, "adjustAdapter");
      sKeys.put(3, "answerRes");
      sKeys.put(4, "childTask");
      sKeys.put(5, "circleTrans");
      sKeys.put(6, "classifiesData");
      sKeys.put(7, "classifiesDes");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "collegeAdapter");
      sKeys.put(10, "collegeMajorsHomeModel");
      sKeys.put(11, "completeNumberStr");
      sKeys.put(12, "course");
      sKeys.put(13, "courseDetailShoppingSelectDetailVo");
      sKeys.put(14, "courseName");
      sKeys.put(15, "courseServiceVo");
      sKeys.put(16, "courseTaskBtnIsVisible");
      sKeys.put(17, "courseTaskRes");
      sKeys.put(18, "courseTaskStatus");
      sKeys.put(19, "currentPrice");
      // "department" and "departmentAdapter" are separate ids, 20 and 21; each adapter variable
      // has its own id, distinct from the data it holds.
      sKeys.put(20, "department");
      sKeys.put(21, "departmentAdapter");
      sKeys.put(22, "downloadBtnIsVisible");
      sKeys.put(23, "downloadStatus");
      sKeys.put(24, "eva");
      sKeys.put(25, "expressRes");
      sKeys.put(26, "followAdapter");
      sKeys.put(27, "greetingDesStr");
      sKeys.put(28, "greetingStr");
      sKeys.put(29, "highEndInfo");
      sKeys.put(30, "iconRes");
      sKeys.put(31, "isEmpty");
      sKeys.put(32, "isHaveAnswer");
      sKeys.put(33, "isHaveCourseTask");
      sKeys.put(34, "isHaveExpress");
      sKeys.put(35, "isReview");
      sKeys.put(36, "leftBottomTvStr");
      sKeys.put(37, "leftBottomTvVisibility");
      sKeys.put(38, "leftTopTvStr");
      sKeys.put(39, "leftTopTvVisibility");
      sKeys.put(40, "majors");
      sKeys.put(41, "messageDetailCreateTimeStr");
      sKeys.put(42, "messageDetailDesStr");
      sKeys.put(43, "messageDetailLayoutBgFillColor");
      sKeys.put(44, "messageDetailLayoutBgRound");
      sKeys.put(45, "messageDetailTitleStr");
      sKeys.put(46, "msgContentVisibility");
      sKeys.put(47, "nav");
      sKeys.put(48, "onlyOnePayButtonVisibility");
      sKeys.put(49, "originalCost");
      sKeys.put(50, "receiveStatus");
      sKeys.put(51, "regulation");
      sKeys.put(52, "regulationAdapter");
      sKeys.put(53, "reportHeaderInfo");
      sKeys.put(54, "residueDays");
      // "retestScoreAdapter" and "retestScoreLine" (55 and 56) are separate variables, like the
      // other adapter and data pairs.
      sKeys.put(55, "retestScoreAdapter");
      sKeys.put(56, "retestScoreLine");
      sKeys.put(57, "rightBottomTvStr");
      sKeys.put(58, "rightBottomTvVisibility");
      sKeys.put(59, "rightTopTvStr");
      sKeys.put(60, "rightTopTvVisibility");
      sKeys.put(61, "studyProgress");
      sKeys.put(62, "taskCompNumStr");
      sKeys.put(63, "taskSelectDateStr");
      sKeys.put(64, "taskTypeTextStr");
      sKeys.put(65, "titleInfo");
      sKeys.put(66, "togetherPayButtonVisibility");
      sKeys.put(67, "topTitleInfo");
      sKeys.put(68, "unReadBgColor");
      sKeys.put(69, "unReadNumber");
      sKeys.put(70, "unReadNumberBgColor");
      sKeys.put(71, "unReadNumberBgRound");
      sKeys.put(72, "unReadNumberVisibility");
      sKeys.put(73, "unReadVisibility");
      sKeys.put(74, "universityBean");
      // "viewModel" is id 75.
      sKeys.put(75, "viewModel");
      // The highest id, 76. convertBrIdToString(77) finds no key and returns null.
      sKeys.put(76, "vipChildTask");
    }
  }

  /**
   * Reverse table from root tag strings to R.layout ids, filled only when getLayoutId first runs.
   * Every key uses the same "layout/<name>_0" form that the switch in getDataBinder compares
   * against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 174 matches the layout count. A HashMap resizes once it passes its
     * load factor, so this table may still resize as it fills; lookups are not affected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(174);

    static {
      // Each key must equal, character for character, the tag string in the matching switch case.
      // A mismatch would let getLayoutId and getDataBinder disagree about the same layout.
      sKeys.put("layout/activity_ai_college_0", R.layout.activity_ai_college);
      sKeys.put("layout/activity_college_cover_0", R.layout.activity_college_cover);
      sKeys.put("layout/activity_college_follow_0", R.layout.activity_college_follow);
      sKeys.put("layout/activity_college_home_page_0", R.layout.activity_college_home_page);
      sKeys.put("layout/activity_college_major_adjust_0", R.layout.activity_college_major_adjust);
      sKeys.put("layout/activity_college_search_0", R.layout.activity_college_search);
      sKeys.put("layout/activity_common_video_0", R.layout.activity_common_video);
      sKeys.put("layout/activity_course_answer_question_score_0", R.layout.activity_course_answer_question_score);
      sKeys.put("layout/activity_course_particular_0", R.layout.activity_course_particular);
      sKeys.put("layout/activity_find_college_0", R.layout.activity_find_college);
      sKeys.put("layout/activity_find_majors_0", R.layout.activity_find_majors);
      sKeys.put("layout/activity_head_pendant_0", R.layout.activity_head_pendant);
      sKeys.put("layout/activity_homework_task_0", R.layout.activity_homework_task);
      sKeys.put("layout/activity_joint_sale_0", R.layout.activity_joint_sale);
      sKeys.put("layout/activity_knowledge_task_0", R.layout.activity_knowledge_task);
      sKeys.put("layout/activity_learn_plan_0", R.layout.activity_learn_plan);
      sKeys.put("layout/activity_major_compare_0", R.layout.activity_major_compare);
      sKeys.put("layout/activity_major_details_0", R.layout.activity_major_details);
      sKeys.put("layout/activity_major_university_0", R.layout.activity_major_university);
      sKeys.put("layout/activity_message_classfies_0", R.layout.activity_message_classfies);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_manager_0", R.layout.activity_message_manager);
      sKeys.put("layout/activity_national_line_0", R.layout.activity_national_line);
      sKeys.put("layout/activity_new_order_0", R.layout.activity_new_order);
      sKeys.put("layout/activity_postgraduage_knowledge_0", R.layout.activity_postgraduage_knowledge);
      sKeys.put("layout/activity_recentlylive_0", R.layout.activity_recentlylive);
      sKeys.put("layout/activity_redpack_0", R.layout.activity_redpack);
      sKeys.put("layout/activity_teacher_0", R.layout.activity_teacher);
      // For example, "layout/activity_test_0" maps to R.layout.activity_test, and getDataBinder,
      // given that id and that tag, builds EmptyLayoutBinding.
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_vip_server_0", R.layout.activity_vip_server);
      sKeys.put("layout/body_task_data_0", R.layout.body_task_data);
      sKeys.put("layout/frag_admissions_department_0", R.layout.frag_admissions_department);
      sKeys.put("layout/frag_admissions_info_0", R.layout.frag_admissions_info);
      sKeys.put("layout/frag_admissions_regulation_0", R.layout.frag_admissions_regulation);
      sKeys.put("layout/frag_college_home_0", R.layout.frag_college_home);
      sKeys.put("layout/frag_college_introduction_0", R.layout.frag_college_introduction);
      sKeys.put("layout/frag_college_repository_0", R.layout.frag_college_repository);
      sKeys.put("layout/frag_find_college_0", R.layout.frag_find_college);
      sKeys.put("layout/frag_follow_college_majors_0", R.layout.frag_follow_college_majors);
      sKeys.put("layout/frag_knowledge_task_0", R.layout.frag_knowledge_task);
      sKeys.put("layout/frag_major_home_0", R.layout.frag_major_home);
      sKeys.put("layout/frag_major_introduction_0", R.layout.frag_major_introduction);
      sKeys.put("layout/frag_retest_score_line_0", R.layout.frag_retest_score_line);
      sKeys.put("layout/fragment_admissions_major_0", R.layout.fragment_admissions_major);
      sKeys.put("layout/fragment_ai_area_0", R.layout.fragment_ai_area);
      sKeys.put("layout/fragment_ai_level_0", R.layout.fragment_ai_level);
      sKeys.put("layout/fragment_ai_loading_0", R.layout.fragment_ai_loading);
      sKeys.put("layout/fragment_ai_major_0", R.layout.fragment_ai_major);
      sKeys.put("layout/fragment_ai_report_0", R.layout.fragment_ai_report);
      sKeys.put("layout/fragment_ai_score_0", R.layout.fragment_ai_score);
      sKeys.put("layout/fragment_amount_report_0", R.layout.fragment_amount_report);
      sKeys.put("layout/fragment_bar_task_report_0", R.layout.fragment_bar_task_report);
      sKeys.put("layout/fragment_chat_cc_0", R.layout.fragment_chat_cc);
      sKeys.put("layout/fragment_circle_task_report_0", R.layout.fragment_circle_task_report);
      sKeys.put("layout/fragment_college_history_0", R.layout.fragment_college_history);
      sKeys.put("layout/fragment_college_list_0", R.layout.fragment_college_list);
      sKeys.put("layout/fragment_course_cc_0", R.layout.fragment_course_cc);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_course_eva_0", R.layout.fragment_course_eva);
      sKeys.put("layout/fragment_course_home_0", R.layout.fragment_course_home);
      sKeys.put("layout/fragment_course_particulars_0", R.layout.fragment_course_particulars);
      sKeys.put("layout/fragment_course_purchase_notes_0", R.layout.fragment_course_purchase_notes);
      sKeys.put("layout/fragment_course_server_0", R.layout.fragment_course_server);
      sKeys.put("layout/fragment_course_timetable_0", R.layout.fragment_course_timetable);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_home_task_report_0", R.layout.fragment_home_task_report);
      sKeys.put("layout/fragment_home_vp_0", R.layout.fragment_home_vp);
      sKeys.put("layout/fragment_knowledge_list_0", R.layout.fragment_knowledge_list);
      sKeys.put("layout/fragment_live_room_0", R.layout.fragment_live_room);
      sKeys.put("layout/fragment_major_list_0", R.layout.fragment_major_list);
      sKeys.put("layout/fragment_new_admissions_info_0", R.layout.fragment_new_admissions_info);
      sKeys.put("layout/fragment_pendant_0", R.layout.fragment_pendant);
      sKeys.put("layout/fragment_record_room_0", R.layout.fragment_record_room);
      sKeys.put("layout/fragment_replay_room_0", R.layout.fragment_replay_room);
      sKeys.put("layout/fragment_teacher_course_0", R.layout.fragment_teacher_course);
      sKeys.put("layout/fragment_teacher_eva_0", R.layout.fragment_teacher_eva);
      sKeys.put("layout/fragment_teacher_intro_0", R.layout.fragment_teacher_intro);
      sKeys.put("layout/fragment_vip_server_0", R.layout.fragment_vip_server);
      sKeys.put("layout/fragment_vip_server_report_0", R.layout.fragment_vip_server_report);
      sKeys.put("layout/header_ai_purpose_0", R.layout.header_ai_purpose);
      sKeys.put("layout/header_ai_recommend_0", R.layout.header_ai_recommend);
      sKeys.put("layout/header_discount_pop_cash_0", R.layout.header_discount_pop_cash);
      // The key keeps the "gretting" spelling of the layout name; looking up a correctly spelled
      // "greeting" tag would return 0.
      sKeys.put("layout/header_gretting_0", R.layout.header_gretting);
      sKeys.put("layout/header_knowledge3_0", R.layout.header_knowledge3);
      sKeys.put("layout/header_learn_plan_0", R.layout.header_learn_plan);
      sKeys.put("layout/header_my_course_detail_0", R.layout.header_my_course_detail);
      sKeys.put("layout/header_new_admissions_number_0", R.layout.header_new_admissions_number);
      sKeys.put("layout/header_report_0", R.layout.header_report);
      sKeys.put("layout/header_vip_server_0", R.layout.header_vip_server);
      sKeys.put("layout/item_additionalbenefit_0", R.layout.item_additionalbenefit);
      sKeys.put("layout/item_adjust_major_0", R.layout.item_adjust_major);
      sKeys.put("layout/item_admissions_major_0", R.layout.item_admissions_major);
      sKeys.put("layout/item_ai_report_university_0", R.layout.item_ai_report_university);
      sKeys.put("layout/item_another_pay_0", R.layout.item_another_pay);
      sKeys.put("layout/item_another_pay_order_info_0", R.layout.item_another_pay_order_info);
      sKeys.put("layout/item_assemble_0", R.layout.item_assemble);
      sKeys.put("layout/item_chapter_location_0", R.layout.item_chapter_location);
      sKeys.put("layout/item_coupon3_0", R.layout.item_coupon3);
      sKeys.put("layout/item_course_detail_coupon_0", R.layout.item_course_detail_coupon);
      sKeys.put("layout/item_course_relevance_classes_0", R.layout.item_course_relevance_classes);
      sKeys.put("layout/item_course_service_0", R.layout.item_course_service);
      sKeys.put("layout/item_discount_details_0", R.layout.item_discount_details);
      sKeys.put("layout/item_discount_tag_0", R.layout.item_discount_tag);
      sKeys.put("layout/item_extra_course2_0", R.layout.item_extra_course2);
      sKeys.put("layout/item_extras_0", R.layout.item_extras);
      sKeys.put("layout/item_free_course_0", R.layout.item_free_course);
      sKeys.put("layout/item_free_course_three_0", R.layout.item_free_course_three);
      sKeys.put("layout/item_free_course_two_0", R.layout.item_free_course_two);
      sKeys.put("layout/item_grid_rv_0", R.layout.item_grid_rv);
      sKeys.put("layout/item_group_service_packet_0", R.layout.item_group_service_packet);
      sKeys.put("layout/item_head_pendant_0", R.layout.item_head_pendant);
      sKeys.put("layout/item_learn_plan_0", R.layout.item_learn_plan);
      sKeys.put("layout/item_logistics_tracking_0", R.layout.item_logistics_tracking);
      sKeys.put("layout/item_message_classfies_0", R.layout.item_message_classfies);
      sKeys.put("layout/item_message_detail_0", R.layout.item_message_detail);
      sKeys.put("layout/item_mine_task_0", R.layout.item_mine_task);
      sKeys.put("layout/item_new_admission_major_info_0", R.layout.item_new_admission_major_info);
      sKeys.put("layout/item_new_admissions_year_0", R.layout.item_new_admissions_year);
      sKeys.put("layout/item_new_catelog_0", R.layout.item_new_catelog);
      sKeys.put("layout/item_new_catelog_title_0", R.layout.item_new_catelog_title);
      sKeys.put("layout/item_parting_line_0", R.layout.item_parting_line);
      sKeys.put("layout/item_recent_live_0", R.layout.item_recent_live);
      sKeys.put("layout/item_relevance_classes_0", R.layout.item_relevance_classes);
      sKeys.put("layout/item_report_task_list_title_0", R.layout.item_report_task_list_title);
      sKeys.put("layout/item_rv_admissions_department_major_0", R.layout.item_rv_admissions_department_major);
      sKeys.put("layout/item_rv_admissions_department_title_0", R.layout.item_rv_admissions_department_title);
      sKeys.put("layout/item_rv_admissions_regulation_0", R.layout.item_rv_admissions_regulation);
      sKeys.put("layout/item_rv_find_college_0", R.layout.item_rv_find_college);
      sKeys.put("layout/item_rv_hot_college_0", R.layout.item_rv_hot_college);
      sKeys.put("layout/item_rv_label_course_0", R.layout.item_rv_label_course);
      sKeys.put("layout/item_rv_major_university_0", R.layout.item_rv_major_university);
      sKeys.put("layout/item_rv_retest_score_line_0", R.layout.item_rv_retest_score_line);
      sKeys.put("layout/item_rv_search_major_0", R.layout.item_rv_search_major);
      sKeys.put("layout/item_rv_service_packet_0", R.layout.item_rv_service_packet);
      sKeys.put("layout/item_sale_group_0", R.layout.item_sale_group);
      sKeys.put("layout/item_shopping_car_bottom_preview_0", R.layout.item_shopping_car_bottom_preview);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_line_0", R.layout.item_task_line);
      sKeys.put("layout/item_task_list_0", R.layout.item_task_list);
      sKeys.put("layout/item_teacher_course_0", R.layout.item_teacher_course);
      sKeys.put("layout/item_teacher_evas_0", R.layout.item_teacher_evas);
      sKeys.put("layout/item_vip_chapter_location_0", R.layout.item_vip_chapter_location);
      sKeys.put("layout/item_vip_decoration_0", R.layout.item_vip_decoration);
      sKeys.put("layout/item_vip_group_title_0", R.layout.item_vip_group_title);
      sKeys.put("layout/item_vip_server_title_0", R.layout.item_vip_server_title);
      sKeys.put("layout/item_vip_task_0", R.layout.item_vip_task);
      sKeys.put("layout/item_vip_task3_0", R.layout.item_vip_task3);
      sKeys.put("layout/layout_course_detail_top_0", R.layout.layout_course_detail_top);
      sKeys.put("layout/n_activity_my_course_detail_0", R.layout.n_activity_my_course_detail);
      // The two "poppup" keys and the "popup" keys after them are different names; each must match
      // its layout name exactly.
      sKeys.put("layout/poppup_extras_0", R.layout.poppup_extras);
      sKeys.put("layout/poppup_extras2_0", R.layout.poppup_extras2);
      sKeys.put("layout/popup_additionalbenefit_0", R.layout.popup_additionalbenefit);
      sKeys.put("layout/popup_coupon_0", R.layout.popup_coupon);
      sKeys.put("layout/popup_default_choose_0", R.layout.popup_default_choose);
      sKeys.put("layout/popup_discount_0", R.layout.popup_discount);
      sKeys.put("layout/popup_shopping_cart_0", R.layout.popup_shopping_cart);
      sKeys.put("layout/view_ai_next_btn_0", R.layout.view_ai_next_btn);
      sKeys.put("layout/view_bar_chart_0", R.layout.view_bar_chart);
      sKeys.put("layout/view_course_detail_title_0", R.layout.view_course_detail_title);
      sKeys.put("layout/view_expand_0", R.layout.view_expand);
      sKeys.put("layout/view_extra_tag_0", R.layout.view_extra_tag);
      sKeys.put("layout/view_header_college_major_home_0", R.layout.view_header_college_major_home);
      sKeys.put("layout/view_hot_college_0", R.layout.view_hot_college);
      sKeys.put("layout/view_order_address_0", R.layout.view_order_address);
      sKeys.put("layout/view_order_course_0", R.layout.view_order_course);
      sKeys.put("layout/view_order_expand_price_0", R.layout.view_order_expand_price);
      sKeys.put("layout/view_order_expand_rule_0", R.layout.view_order_expand_rule);
      sKeys.put("layout/view_order_logistics_0", R.layout.view_order_logistics);
      sKeys.put("layout/view_order_price_0", R.layout.view_order_price);
      sKeys.put("layout/view_pay_course_detail_0", R.layout.view_pay_course_detail);
      sKeys.put("layout/view_promotion_0", R.layout.view_promotion);
      sKeys.put("layout/view_search_bar_college_repos_0", R.layout.view_search_bar_college_repos);
      sKeys.put("layout/view_sercice_package_0", R.layout.view_sercice_package);
      // The last of the 174 keys. A put with an existing key would replace that entry rather than
      // add one, so duplicates would go unnoticed here.
      sKeys.put("layout/view_time_limit_activity_0", R.layout.view_time_limit_activity);
    }
  }
}
