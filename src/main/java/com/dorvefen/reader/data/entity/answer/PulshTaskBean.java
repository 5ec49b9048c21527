/*
 * Gson-mapped reply. task_id is kept as text and stays null when the server omits it.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of publishing a task: the id of the new task.
 */
public class PulshTaskBean {

    private String task_id;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
