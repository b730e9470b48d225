package app.hilt.registry;

/**
 * Application injector names SingletonComponent, the widest component listed in these files.
 */
@g.m.l.a.a.a(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.zenlazo.yixiaoerguo.global.ScApplication_GeneratedInjector")
class ScApplicationHiltEntry {

}
