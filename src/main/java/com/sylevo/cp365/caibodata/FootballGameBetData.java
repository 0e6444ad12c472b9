package com.sylevo.cp365.caibodata;

/** The server's answer to a football guess. */
public class FootballGameBetData extends BaseStatus {
}
