/*
 * Source that loads a list of items asynchronously, delivering the list through a Kotlin coroutine
 * Continuation.
 */
package app.base.list;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface PagedDataSource<T> {

    Object loadData(@NotNull Continuation<? super List<? extends T>> continuation);

}
