package com.qualeto.games;

/**
 * Made by each DuckBreakkAnimation; nothing is called on it.
 */
public class Rotate {
}
