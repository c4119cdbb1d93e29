package co.ralnotra.th.util;

import g.d.a.p.a_2;

/**
 * Declares no members, so all of its behaviour comes from a_2.
 */
public class MyAppGlideModule extends a_2 {
}
