/*
 * Both methods return TeaRepository.getInstance() whatever activity is passed, so either method
 * gives a caller the same repository access.
 */
package com.cytevan.health.tealibrary.data.source;

import android.app.Activity;

import com.cytevan.health.tealibrary.data.repository.TeaRepository;

/**
 * Hands screens the tea library repository.
 */
public class RepositoryProvider {

    public static TeaRepository provide(Activity activity) {
        return TeaRepository.getInstance();
    }

    public static TeaRepository provideRepository(Activity activity) {
        return TeaRepository.getInstance();
    }
}
