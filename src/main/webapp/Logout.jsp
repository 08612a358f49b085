<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>ログアウト</title></head>
<body>
<h1>ログアウト</h1>
<p>ログアウトしました。</p>
<p><a href="JMeterSample">ログイン画面へ</a></p>
</body>
</html>
