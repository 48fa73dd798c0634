/*
 * The two fixed levels; GameActivity treats a null level as story mode.
 */
package com.melverio.game.superman.game;

public enum Level {
    City, Christmas
}
