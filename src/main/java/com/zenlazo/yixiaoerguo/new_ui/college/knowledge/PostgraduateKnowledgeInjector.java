package com.zenlazo.yixiaoerguo.new_ui.college.knowledge;

@g.m.e_2(g.m.f.i.a.class)
@g.m.g.a(topLevelClass = PostgraduateKnowledgeAct.class)
@g.m.i.e_2
public interface PostgraduateKnowledgeInjector {
    void inject(PostgraduateKnowledgeAct activity);
}
