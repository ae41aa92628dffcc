/*
 * Lets DietViewModel hand a chosen vegetable to the hosting screen; DietActivity implements it.
 */
package com.cytevan.health.library.fitness.detail.diet;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;

public interface DietNavigator extends Navigator {

    void onVegetableClick(FitnessDetailVegetableModel vegetable);
}
