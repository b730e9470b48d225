/*
 * Registers UserFeedbackAct_GeneratedInjector as an ActivityComponent entry point, letting Hilt
 * inject that activity's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackAct_GeneratedInjector")
class UserFeedbackActEntry {

}
