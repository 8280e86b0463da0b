/*
 * Resourceful object that also supplies a JavaHelp broker for displaying help.
 */
package MITI.util;

import javax.help.HelpBroker;

public interface ResourceHelp extends Resourceful {
	HelpBroker getHelpBroker();
}
