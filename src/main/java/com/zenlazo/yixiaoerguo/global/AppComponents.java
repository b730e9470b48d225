/*
 * Declares the Dagger graph behind Hilt for the application as nested abstract classes, with
 * @Binds modules that attach each child component to its parent. The Hilt interface each class
 * implements gives its level, not its name: AppComponent is the SingletonComponent,
 * FragmentSubcomponent the ActivityRetainedComponent, VideoSubcomponent the ActivityComponent,
 * ActivitySubcomponent the FragmentComponent and ProfileSubcomponent the
 * ViewWithFragmentComponent. A child becomes part of the graph only when its parent's module list
 * includes the one binding module whose subcomponents attribute names it. The longest chain is
 * five deep: AppComponent, FragmentSubcomponent, VideoSubcomponent, ActivitySubcomponent,
 * ProfileSubcomponent. Hilt's managers get each builder through entry-point interfaces on the
 * parent, which return the builder types those modules bind.
 */
package com.zenlazo.yixiaoerguo.global;

import com.zenlazo.yixiaoerguo.MainActivityComponent;

import javax.inject.Singleton;

// Component hierarchy of ScApplication and the modules that bind each subcomponent builder
public final class AppComponents {

    /**
     * The class only groups the nested types. Dagger and Hilt refer to those types by name, so the
     * private constructor prevents any AppComponents instance from being created without affecting
     * the graph.
     */
    private AppComponents() {
    }

    /**
     * This is the ActivityComponent level, and one instance holds each ActivityScoped binding.
     * BuilderBindings creates it from FragmentSubcomponent, so it also sees that parent's bindings
     * and AppComponent's. ActivityModule and ViewBindings in this list place ActivitySubcomponent
     * and ViewSubcomponent below it. Hilt asks this component for those two builders through the
     * FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint supertypes. The app
     * interfaces after the Hilt types declare the injection methods Dagger must generate here. A
     * new type that injects at this level has to add its interface to this list, or Dagger
     * generates no method for it.
     */
    @dagger.Subcomponent(modules = {
            com.zenlazo.yixiaoerguo.new_ui.video.cc.view.line.di.BindingModule.class,
            dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            ActivityModule.class,
            ViewBindings.class
    })
    @dagger.hilt.android.scopes.ActivityScoped
    public static abstract class VideoSubcomponent
            implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            MainActivityComponent,
            com.zenlazo.yixiaoerguo.home.activity.OrdersActivityComponent,
            com.zenlazo.yixiaoerguo.home.activity.SaleDescActivityComponent,
            com.zenlazo.yixiaoerguo.mine.activity.MyOrderComponent,
            com.zenlazo.yixiaoerguo.mine.activity.NewAddressComponent,
            com.zenlazo.yixiaoerguo.new_ui.teacher.TeacherDetailActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CommitCourseTaskComponent,
            com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackActInjector,
            com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity.TaskHomeworkActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity.TaskKnowledgeActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionActInjector,
            com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail.AnswerQuesDetailComponent,
            com.zenlazo.yixiaoerguo.new_ui.listern.ListenFreeActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeActComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsActInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityActInjector,
            com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlayActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomeActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.CollegeFollowActInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsActInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareInjector,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerReportActivity_GeneratedInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerActivity_GeneratedInjector,
            com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreInjector,
            com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.knowledge.PostgraduateKnowledgeInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustActInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressActComponent,
            com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail.DepositOrderDetailInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineActInjector,
            com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverActivityInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.MessageManagerActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.MessageDetailListActivityComponent,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.MessageClassifiesListActivityComponent,
            dagger.hilt.internal.GeneratedComponent {

        // BuilderBindings.bindBuilder takes this Builder and returns ActivityComponentBuilder. Changing the
        // supertype here means changing that return type as well.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }

    /**
     * ActivitySubcomponent sits below VideoSubcomponent through ActivityModule. Its only module,
     * ProfileModule, places ProfileSubcomponent below it. Apart from the Hilt types, it implements
     * only fragment-named injector interfaces.
     */
    @dagger.Subcomponent(modules = ProfileModule.class)
    @dagger.hilt.android.scopes.FragmentScoped
    public abstract static class ActivitySubcomponent
            implements com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelFragmentSubcomponent,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major.AiCollegeMajorFragmentSubcomponent,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.score.AiCollegeScoreFragmentSubcomponent,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.AdmissionsDepartmentFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.AdmissionsRegulationFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeBriefFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.RetestScoreLineFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major.AdmissionsMajorFrag2Injector,
            com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeRepositoryFragComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeFragComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.AdmissionsInfoFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorHomeFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorIntroductionFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.NewAdmissionsInfoFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major.SearchMajorListFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university.SearchUniversityListFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseEvaFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CoursePurchaseNotesFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.EmptyFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseTimetableFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment.VipCourseKnowledgeListFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment.CourseServiceFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment.KnowledgeFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildBarTaskReportFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.HomeVipServerFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildCircleTaskReportFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag.MaterialExpressFragComponent,
            com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag.DepositOrderFragInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member.MemberPendantInjector,
            com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable.MovablePendantInjector,
            com.zenlazo.yixiaoerguo.new_ui.teacher.TeacherCourseFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.teacher.TeacherEvaFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoChatFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoCourseFragmentComponent,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live.CCLiveVideoRoomFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record.CCRecordVideoRoomFragmentInjector,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.replay.CCReplayVideoRoomFragmentInjector,
            dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // ActivityModule.bindBuilder binds this to FragmentComponentBuilder, so the two supertypes must stay
        // the same.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    /**
     * FragmentSubcomponent sits below AppComponent through FragmentBindings. BuilderBindings and
     * ViewModelBindings in this list place VideoSubcomponent and ViewModelSubcomponent below it.
     * This list holds the KeyModule of each view-model module. ViewModelSubcomponent holds the
     * BindsModule of the same outer modules in the same order. Adding or removing a view model
     * means editing both lists. The slot taken here by
     * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule is taken there by
     * HiltWrapper_HiltViewModelFactory_ViewModelModule.
     */
    @dagger.Subcomponent(modules = {
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModelModule.ViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModelModule.AdmissionsInfoSharedViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major.AdmissionsMajorViewModelModule.ViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModelModule.ViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModelModule.AiCollegeAreaViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModelModule.AiCollegeCoverViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModelModule.ViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModelModule.AiCollegeViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModelModule.AnswerScoreViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModelModule.KeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.ChildTaskReportViewModelHiltModule.ChildTaskReportViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModelHiltModule.KeyProvidesModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeFilterViewModelHiltModule.KeyProvidesModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModelModule.ViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModelHiltModule.KeyProvidesModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModelModule.CollegeReposViewModelClassNameModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchModule.ViewModelClassKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModelHiltModule.CourseDetailShareViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseEvaViewModelHiltModule.CourseEvaViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModelHiltModule.CoursePurchaseNotesViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.CourseServerViewModelModule.CourseServerViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseTimeTableViewModelHiltModule.CourseTimeTableViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModelModule.FindCollegeViewModelClassNameModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsViewModelModule.FindMajorsViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModelModule.FollowCollegeMajorViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantModule.HeadPendantViewModelKeyModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModelHiltModule.HomeVipServerViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModelModule.JointSaleViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModelModule.KnowledgeListViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModelModule.KnowledgeShareViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanViewModelModule.LearnPlanViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareViewModelModule.MajorCompareViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorHomeViewModelModule.MajorHomeViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModelModule.MajorIntroductionViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModelModule.MajorUniversityViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModelModule.ClassNameHolder.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModelModule.ClassNameHolder.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModelModule.ClassNameHolder.class,
            com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModelModule.NationalLineViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.NewAdmissionsInfoViewModelModule.NewAdmissionsInfoViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModelModule.NameModule.class,
            com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModelModule.ViewModelKeyHolder.class,
            com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModelModule.ViewModelKeyHolder.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModelModule.ViewModelKeyModule.class,
            BuilderBindings.class,
            ViewModelBindings.class,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryModule.ViewModelClassKey.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModelModule.TeacherCourseViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModelModule.TeacherEvaViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModelModule.TeacherShareViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListViewModelModule.ViewModelKey.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerReportViewModelHiltModule.VipServerReportViewModelKeyModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModelHiltModule.VipServerShareViewModelKeyModule.class
    })
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public abstract static class FragmentSubcomponent
            implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // FragmentBindings.bindBuilder binds this to ActivityRetainedComponentBuilder, so the two supertypes must stay
        // the same.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    /**
     * This is the ViewModelComponent level, created through ViewModelBindings inside
     * FragmentSubcomponent. A view model's dependencies can therefore come from that parent and
     * from AppComponent, but not from VideoSubcomponent or anything below it. ViewModelScoped
     * objects are shared only within one instance of this component. Through
     * ViewModelFactoriesEntryPoint, Hilt's view-model factory reads what the modules listed here
     * contribute. Each BindsModule here pairs with a key module from the same outer module in
     * FragmentSubcomponent's list. For example, RedPackViewModelModule.RedPackViewModelBinder here
     * matches RedPackViewModelModule.ViewModelKeyHolder there.
     */
    @dagger.Subcomponent(modules = {
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModelModule.AdmissionsInfoSharedViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major.AdmissionsMajorViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaViewModelModule.AiCollegeAreaViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverViewModelModule.AiCollegeCoverViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModelModule.AiCollegeViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModelModule.AnswerScoreViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.ChildTaskReportViewModelHiltModule.ChildTaskReportViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModelHiltModule.CollegeCommonViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeFilterViewModelHiltModule.CollegeFilterViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustViewModelHiltModule.CollegeMajorAdjustViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModelModule.CollegeReposViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModelHiltModule.CourseDetailShareViewModelBinding.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseEvaViewModelHiltModule.CourseEvaViewModelBinding.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModelHiltModule.CoursePurchaseNotesViewModelBinding.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.CourseServerViewModelModule.CourseServerViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseTimeTableViewModelHiltModule.CourseTimeTableViewModelBinding.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModelModule.FindCollegeViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsViewModelModule.FindMajorsViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantModule.HeadPendantViewModelBindingModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModelHiltModule.HomeVipServerViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModelModule.KnowledgeListViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModelModule.KnowledgeShareViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanViewModelModule.LearnPlanViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorHomeViewModelModule.MajorHomeViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModelModule.MajorIntroductionViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModelModule.MajorUniversityViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModelModule.ViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModelModule.ViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModelModule.ViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModelModule.NationalLineViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.NewAdmissionsInfoViewModelModule.NewAdmissionsInfoViewModelBinds.class,
            com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModelModule.BindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveViewModelModule.RecentlyLiveViewModelBinder.class,
            com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackViewModelModule.RedPackViewModelBinder.class,
            com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModelModule.ViewModelBindingModule.class,
            com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModelModule.BindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListViewModelModule.ViewModelBinding.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerReportViewModelHiltModule.VipServerReportViewModelBindsModule.class,
            com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModelHiltModule.VipServerShareViewModelBindsModule.class
    })
    @dagger.hilt.android.scopes.ViewModelScoped
    public abstract static class ViewModelSubcomponent
            implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // ViewModelBindings.bindBuilder binds this to ViewModelComponentBuilder, so the two supertypes must
        // stay the same.
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    /**
     * ViewSubcomponent sits below VideoSubcomponent through ViewBindings. It lists no modules of
     * its own. It carries the same ViewScoped annotation as ProfileSubcomponent.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewSubcomponent
            implements com.zenlazo.yixiaoerguo.new_ui.course_detail.view.ViewCourseDetailServicePackageComponent,
            com.zenlazo.yixiaoerguo.new_ui.order.view.ViewExtraTagInjector,
            com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayoutInjector,
            dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * ViewBindings.bindBuilder binds this to ViewComponentBuilder, so the two supertypes must stay
         * the same.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    /**
     * ProfileSubcomponent sits below ActivitySubcomponent through ProfileModule. It lists no
     * modules and implements no app interfaces, only the two Hilt types.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ProfileSubcomponent
            implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * ProfileModule.bindBuilder binds this to ViewWithFragmentComponentBuilder, so the two supertypes must stay
         * the same.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * This is the ServiceComponent level, a direct child of AppComponent through ServiceBindings.
     * It lists no modules, so a service's dependencies come only from the root's modules, and its
     * ServiceScoped annotation covers nothing declared here. It implements no app injector
     * interfaces, so as written it exposes only the Hilt supertypes and generates no injection
     * method for any app class.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public abstract static class ServiceSubcomponent
            implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        /**
         * ServiceBindings.bindBuilder binds this to ServiceComponentBuilder, so the two supertypes must stay
         * the same.
         */
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    /**
     * AppComponent is the root. It has no Builder, and no binding interface here names it under
     * subcomponents. FragmentBindings and ServiceBindings in this list place FragmentSubcomponent
     * and ServiceSubcomponent directly below it, and every other component is reached through
     * those two. Only this class carries javax.inject.Singleton; each nested class carries its own
     * dagger.hilt.android.scopes annotation instead.
     */
    @dagger.Component(modules = { // entire app
            dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            com.zenlazo.yixiaoerguo.di.factory.ApiModule.class,
            FragmentBindings.class,
            ServiceBindings.class,
            com.zenlazo.yixiaoerguo.analytics.StatisticsModule.class
    })
    @Singleton
    public abstract static class AppComponent
            implements com.zenlazo.yixiaoerguo.global.ScApplicationInjector,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            dagger.hilt.components.SingletonComponent,
            dagger.hilt.internal.GeneratedComponent {
    }


    // Modules that bind each subcomponent builder in its parent component
    // ----------------------------
    @dagger.Module(subcomponents = {
            ActivitySubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface ActivityModule {
        // Inside VideoSubcomponent, a request for the generic FragmentComponentBuilder is answered
        // with ActivitySubcomponent.Builder. Dagger writes the body of this abstract method, and
        // it compiles only because that Builder extends the return type. Listing ActivityModule in
        // another component instead would make ActivitySubcomponent a child of that component, so
        // it would lose the ActivityScoped bindings it now sees.
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder bindBuilder(ActivitySubcomponent.Builder builder);
    }

    /**
     * Only FragmentSubcomponent includes this module, which makes VideoSubcomponent its child.
     * Each VideoSubcomponent is therefore built from one FragmentSubcomponent instance and shares
     * that instance's ActivityRetainedScoped objects. DisableInstallInCheck, present on each
     * binding module in this file, stops Hilt from rejecting a module that has no InstallIn. These
     * modules enter the graph only through the explicit module lists above.
     */
    @dagger.Module(subcomponents = {
            VideoSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface BuilderBindings {
        // This binding answers FragmentSubcomponent's ActivityComponentBuilderEntryPoint, which
        // returns ActivityComponentBuilder. Hilt's activity component manager calls that builder
        // to create a VideoSubcomponent. Removing this method leaves the entry point with no
        // binding, and Dagger fails to build the graph.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder bindBuilder(VideoSubcomponent.Builder builder);
    }

    /**
     * Only ActivitySubcomponent includes this module, so ProfileSubcomponent sits at the bottom of
     * the deepest chain. It can reach FragmentScoped bindings and every level above:
     * ActivitySubcomponent, VideoSubcomponent, FragmentSubcomponent and AppComponent, four
     * ancestors in all.
     */
    @dagger.Module(subcomponents = {
            ProfileSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface ProfileModule {
        // This binding answers ActivitySubcomponent's ViewWithFragmentComponentBuilderEntryPoint.
        // Hilt uses the returned builder for views created inside a fragment. Those views sit
        // under the fragment level, so they can reach FragmentScoped bindings that
        // ViewSubcomponent cannot.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindBuilder(ProfileSubcomponent.Builder builder);
    }

    /**
     * Only FragmentSubcomponent includes this module, so ViewModelSubcomponent and
     * VideoSubcomponent are siblings under the same parent. Neither sees the other's bindings, and
     * nothing ActivityScoped or FragmentScoped can be injected into a view model built here.
     */
    @dagger.Module(subcomponents = {
            ViewModelSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewModelBindings {
        // VideoSubcomponent implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        // and as a child of FragmentSubcomponent it can see this binding. Hilt uses the resulting
        // ViewModelComponentBuilder to build a ViewModelSubcomponent when it creates a view model.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindBuilder(ViewModelSubcomponent.Builder builder);
    }

    /**
     * Only AppComponent includes this module, so ServiceSubcomponent's parent is the root. No
     * activity-retained, activity, fragment or view binding is visible to it.
     */
    @dagger.Module(subcomponents = {
            ServiceSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface ServiceBindings {
        // This binding answers AppComponent's ServiceComponentBuilderEntryPoint. Hilt's service
        // component manager asks the root for ServiceComponentBuilder and receives
        // ServiceSubcomponent.Builder.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder bindBuilder(ServiceSubcomponent.Builder builder);
    }

    /**
     * Only VideoSubcomponent includes this module, which places ViewSubcomponent directly under
     * the activity level. Views injected through it can reach ActivityScoped bindings and
     * everything above, but nothing FragmentScoped.
     */
    @dagger.Module(subcomponents = {
            ViewSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewBindings {
        // This binding answers VideoSubcomponent's ViewComponentBuilderEntryPoint.
        // ViewSubcomponent and ProfileSubcomponent both carry ViewScoped. Dagger accepts that only
        // because neither sits above the other in the chain; making one an ancestor of the other
        // would be rejected for a repeated scope.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder bindBuilder(ViewSubcomponent.Builder builder);
    }

    /**
     * Only AppComponent includes this module, and together with ServiceBindings it links the root
     * to the rest of the graph. Without it, five of the seven components could no longer be
     * reached: FragmentSubcomponent, VideoSubcomponent, ActivitySubcomponent, ProfileSubcomponent
     * and ViewSubcomponent. ViewModelSubcomponent would be lost as well.
     */
    @dagger.Module(subcomponents = {
            FragmentSubcomponent.class
    })
    @dagger.hilt.migration.DisableInstallInCheck
    interface FragmentBindings {
        // This binding answers AppComponent's
        // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
        // The ActivityRetainedScoped objects of the FragmentSubcomponent built from this builder
        // are then shared by all its children, including both VideoSubcomponent and
        // ViewModelSubcomponent.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindBuilder(FragmentSubcomponent.Builder builder);
    }
}
