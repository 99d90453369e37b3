package com.soltebex.szgjyydj.exam.activity;

/**
 * Declares an empty package-private class that has no members.
 */
class ExamPlaceholderJ {
}
