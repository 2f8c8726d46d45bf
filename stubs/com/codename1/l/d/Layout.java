// Stand-in for the framework's Layout (com.codename1.ui.layouts.Layout): the common supertype of
// the layouts a container is built with. Nothing is laid out here.
package com.codename1.l.d;

public abstract class Layout {
}
