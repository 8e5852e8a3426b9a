// Stand-in for huburt NewbieGuide's RelativeGuide (not served by any registry): a layout placed next to
// a highlight. The app always passes null (its page layouts place themselves), so it has no options.
package com.app.hubert.guide.model;

public class RelativeGuide {
}
