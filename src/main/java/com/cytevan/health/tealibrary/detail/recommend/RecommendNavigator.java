/*
 * Package-private navigator type for the recommend views; it adds nothing to BaseActionNavigator.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import com.cytevan.health.base.navigator.BaseActionNavigator;

interface RecommendNavigator extends BaseActionNavigator {


}
