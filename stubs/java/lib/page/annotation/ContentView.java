// Stand-in for the page library's ContentView marker, written from the app's uses: screens carry
// it with no arguments and nothing reads it.
package lib.page.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ContentView {
}
