// Stand-in for the host's ReadAction: runs its code as a read action of the application.
package com.intellij.openapi.application;

public abstract class ReadAction<T> {
  protected abstract void run(Result<T> result) throws Throwable;

  public RunResult<T> execute() {
    final RunResult<T> result = new RunResult<T>();
    ApplicationManager.getApplication().runReadAction(new Runnable() {
      public void run() {
        try {
          ReadAction.this.run(result);
        }
        catch (RuntimeException | Error e) {
          throw e;
        }
        catch (Throwable t) {
          throw new RuntimeException(t);
        }
      }
    });
    return result;
  }
}
