/*
 * Tablet backlog screen; it adds nothing to BackLogActivity.
 */
package com.zalviria.modulepunchcard.tablet;

import com.zalviria.modulepunchcard.BackLogActivity;

public class BackLogActivityTablet extends BackLogActivity
{

}
