package app.ui

import coroutines.TaskContext
import coroutines.TaskScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Runs onPreExecute, then starts doInBackground on the default dispatcher.
internal class JobStartBlock(
        private val task: BackgroundTask<*, *>,
        private val scope: CoroutineScope,
        private val params: Array<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        InitContinuation(task, TaskContext(Dispatchers.Default), params, null).invoke(TaskScope(scope), null)
    }
}
