package com.cytevan.health.illness;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.testing.AppTestCase;

/** Shared steps of the illness self-check tests: the question screen, answers saved on the server. */
public abstract class IllnessTestCase extends AppTestCase {

    /** The question screen of an illness, as the department list and the hot grid open it. */
    protected Activity openQuestions(int illnessId, String name) {
        IllnessModel illness = new IllnessModel();
        illness.setIllnessId(illnessId);
        illness.setIllnessName(name);
        return launch(IllnessQuestionActivity.class, new Intent().putExtra("extra_illness_questions", illness));
    }

    /** Saves answers on the server as the signed-in user, as the question screen's report does. */
    protected void answer(String token, int illnessId, String answers) throws Exception {
        call("POST", "dtea-business-service/illness/answers", token,
                "{\"illnessId\":" + illnessId + ",\"answers\":[" + answers + "]}");
    }
}
