package com.cytevan.health.tealibrary.data;

/**
 * 茶的功效
 */
public class TeaEffectModel {
}
