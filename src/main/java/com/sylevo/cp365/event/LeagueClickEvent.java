package com.sylevo.cp365.event;

/** The shown match's league was tapped. */
public class LeagueClickEvent {
}
