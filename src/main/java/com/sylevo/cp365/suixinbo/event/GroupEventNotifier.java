package com.sylevo.cp365.suixinbo.event;

import java.util.Observable;

/** Tells the open chats that a group changed; they clear and load again. */
public class GroupEventNotifier extends Observable {
    private static final GroupEventNotifier instance = new GroupEventNotifier();

    public static GroupEventNotifier getInstance() {
        return instance;
    }

    /** Marks the group changed, so the observers are told. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
