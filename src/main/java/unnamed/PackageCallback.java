package unnamed;

public interface PackageCallback {
       /**
        * Called with the resulting PackageResult.
        */
       void onResult(PackageResult result);
   }
