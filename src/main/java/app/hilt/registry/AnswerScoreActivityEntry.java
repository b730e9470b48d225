package app.hilt.registry;

/**
 * ActivityComponent entry for the answer score activity's generated injector.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreActivity_GeneratedInjector")
class AnswerScoreActivityEntry {

}
