/* Stand-in for Play Core's tasks (not served): told when a task succeeds. */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
