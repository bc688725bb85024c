/*
 * Designer-script layout hook that sets a scale rate, then scales the given views.
 */
package ir.dravario.animalsoundEN.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1 {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Must follow setScaleRate so the 0.3 rate is in effect.
		LayoutBuilder.scaleAll(views);
	}

}
