/*
 * Registers ScApplication_GeneratedInjector as a SingletonComponent entry point, so the
 * application class gets injected.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.zenlazo.yixiaoerguo.global.ScApplication_GeneratedInjector")
class ScApplicationHiltEntry {

}
